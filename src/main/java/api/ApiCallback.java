/*
 * Turns an OkHttp reply into one call on the main thread. A 2xx reply gives onSuccess with the
 * body, while any other code or a transport failure gives onError with a short message. Subclasses
 * override only the hooks they need. The static part holds an MD5 helper, an address fixer, and
 * typed getters and setters over the app's preferences, each with its own default.
 */
package api;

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
 * The app's callback base and its static helpers: onSuccess() success without data, onSuccess(String)
 * success with the body, onError(String) failure; as an okhttp3.Callback the reply reaches them on the
 * main thread.
 */
public class ApiCallback implements Callback {

    /**
     * The default hooks do nothing; onResponse calls only the one-argument onSuccess, so the empty
     * one is for code that reports success itself.
     */
    public void onSuccess() {
    }

    public void onSuccess(String body) {
    }

    public void onError(String message) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read on OkHttp's thread before close, since it can be read once and closing
        // releases the connection; a missing body reads as an empty string.
        String body = response.body() == null ? "" : response.body().string();
        boolean ok = response.isSuccessful();
        // This is only used on a non-2xx reply, for example "HTTP 404".
        String message = "HTTP " + response.code();
        response.close();
        App.post(() -> {
            if (ok) onSuccess(body);
            else onError(message);
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // An exception without a message falls back to its toString, which then names the
        // exception class.
        String message = e.getMessage() == null ? e.toString() : e.getMessage();
        App.post(() -> onError(message));
    }

    /** Hex MD5 of the text, used to name cached files. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 keeps the 16-byte digest positive, and %032x pads with
            // zeros. A digest starting with byte 0x0a gives "0a…", and the result is always 32 hex
            // digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // If the digest fails, the name is the decimal hashCode instead, which can be negative
            // and is not hex.
            return String.valueOf(text.hashCode());
        }
    }

    /** A typed source address made usable: a path becomes file://, a bare host gets http://. */
    public static String fixUrl(String url) {
        if (url == null) return "";
        url = url.trim();
        if (url.isEmpty() || url.contains("://")) return url;
        if (url.startsWith("/")) return "file://" + url;
        return "http://" + url;
    }

    public static int getScale() {
        return Preferences.getInt("scale", 0);
    }

    public static boolean isCaption() {
        return Preferences.getBoolean("caption", false);
    }

    public static int getFlag() {
        return Preferences.getInt("flag", 0);
    }

    public static int getPlayer() {
        return Preferences.getInt("player", 0);
    }

    public static void putPlayer(int player) {
        Preferences.put("player", player);
    }

    /**
     * The decode setting is kept per player with a default of 1, so player 2 reads key "decode_2".
     */
    public static int getDecode(int player) {
        return Preferences.getInt("decode_" + player, 1);
    }

    public static void putDecode(int player, int decode) {
        Preferences.put("decode_" + player, decode);
    }

    public static int getHttp() {
        return Preferences.getInt("exo_http", 0);
    }

    public static String getUa() {
        return Preferences.getString("ua", "");
    }

    public static void putSpeed(int speed) {
        Preferences.put("speed", speed);
    }

    public static float getPlaySpeed() {
        return Preferences.getFloat("play_speed", 1.0f);
    }

    /**
     * The four display switches default to off and are the ones DisplayOptionsAdapter labels.
     */
    public static boolean isDisplayTime() {
        return Preferences.getBoolean("display_time", false);
    }

    public static boolean isDisplaySpeed() {
        return Preferences.getBoolean("display_speed", false);
    }

    public static boolean isDisplayDuration() {
        return Preferences.getBoolean("display_duration", false);
    }

    public static boolean isDisplayMiniProgress() {
        return Preferences.getBoolean("display_mini_progress", false);
    }

    public static boolean isDanmuLoad() {
        return Preferences.getBoolean("danmu_load", false);
    }

    public static float getDanmuSize() {
        return Preferences.getFloat("danmu_size", 1.0f);
    }

    public static int getDanmuSpeed() {
        return Preferences.getInt("danmu_speed", 0);
    }

    public static boolean isAggregatedSearch() {
        return Preferences.getBoolean("aggregated_search", false);
    }

    public static int getFullscreenMenuKey() {
        return Preferences.getInt("fullscreen_menu_key", 0);
    }

    public static int getSmallWindowBackKey() {
        return Preferences.getInt("small_window_back_key", 0);
    }

    public static int getQuality() {
        return Preferences.getInt("quality", 0);
    }

    public static int getSize() {
        return Preferences.getInt("size", 0);
    }

    public static boolean isHomeSiteLock() {
        return Preferences.getBoolean("home_site_lock", false);
    }

    /** Home display mode: 0 focuses the home list, 1 saves the focused config. */
    public static int getHomeDisplay() {
        return Preferences.getInt("home_display", 0);
    }

    public static void putHomeDisplay(int mode) {
        Preferences.put("home_display", mode);
    }

    public static void putHomeMenu(boolean menu) {
        Preferences.put("home_menu", menu);
    }

    public static int getParseWebview() {
        return Preferences.getInt("parse_webview", 0);
    }

    public static void putParseWebview(int parse) {
        Preferences.put("parse_webview", parse);
    }
}
