package com.bumptech.glide;

import com.lvdoui6.android.tv.App;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import prefs.Preferences;

/**
 * The app's callback base and its static helpers: m1() success without data, n1(String) success with
 * the body, s(String) failure; as an okhttp3.Callback the reply reaches n1/s on the main thread.
 */
public class e_2 implements Callback {

    public void m1() {
    }

    public void n1(String body) {
    }

    public void s(String message) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body() == null ? "" : response.body().string();
        boolean ok = response.isSuccessful();
        String message = "HTTP " + response.code();
        response.close();
        App.post(() -> {
            if (ok) n1(body);
            else s(message);
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String message = e.getMessage() == null ? e.toString() : e.getMessage();
        App.post(() -> s(message));
    }

    /** Hex MD5 of the text, used to name cached files. */
    public static String U0(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    public static void a(Throwable throwable, Throwable suppressed) {
        if (throwable != suppressed) throwable.addSuppressed(suppressed);
    }

    /** A typed source address made usable: a path becomes file://, a bare host gets http://. */
    public static String u(String url) {
        if (url == null) return "";
        url = url.trim();
        if (url.isEmpty() || url.contains("://")) return url;
        if (url.startsWith("/")) return "file://" + url;
        return "http://" + url;
    }

    public static int X() {
        return Preferences.getInt("scale", 0);
    }

    public static boolean o0() {
        return Preferences.getBoolean("caption", false);
    }

    public static int H() {
        return Preferences.getInt("flag", 0);
    }

    public static int S() {
        return Preferences.getInt("player", 0);
    }

    public static void b1(int player) {
        Preferences.put("player", player);
    }

    public static int E(int player) {
        return Preferences.getInt("decode_" + player, 1);
    }

    public static void X0(int player, int decode) {
        Preferences.put("decode_" + player, decode);
    }

    public static int M() {
        return Preferences.getInt("exo_http", 0);
    }

    public static String d0() {
        return Preferences.getString("ua", "");
    }

    public static void c1(int speed) {
        Preferences.put("speed", speed);
    }

    public static float R() {
        return Preferences.getFloat("play_speed", 1.0f);
    }

    public static boolean x0() {
        return Preferences.getBoolean("display_time", false);
    }

    public static boolean w0() {
        return Preferences.getBoolean("display_speed", false);
    }

    public static boolean u0() {
        return Preferences.getBoolean("display_duration", false);
    }

    public static boolean v0() {
        return Preferences.getBoolean("display_mini_progress", false);
    }

    public static boolean s0() {
        return Preferences.getBoolean("danmu_load", false);
    }

    public static float B() {
        return Preferences.getFloat("danmu_size", 1.0f);
    }

    public static int D() {
        return Preferences.getInt("danmu_speed", 0);
    }

    public static boolean l0() {
        return Preferences.getBoolean("aggregated_search", false);
    }

    public static int I() {
        return Preferences.getInt("fullscreen_menu_key", 0);
    }

    public static int a0() {
        return Preferences.getInt("small_window_back_key", 0);
    }

    public static int U() {
        return Preferences.getInt("quality", 0);
    }

    public static int Z() {
        return Preferences.getInt("size", 0);
    }

    public static boolean E0() {
        return Preferences.getBoolean("home_site_lock", false);
    }

    /** Home display mode: 0 focuses the home list, 1 saves the focused config. */
    public static int L() {
        return Preferences.getInt("home_display", 0);
    }

    public static void Z0(int mode) {
        Preferences.put("home_display", mode);
    }

    public static void Y0(boolean menu) {
        Preferences.put("home_menu", menu);
    }

    public static int Q() {
        return Preferences.getInt("parse_webview", 0);
    }

    public static void a1(int parse) {
        Preferences.put("parse_webview", parse);
    }
}
