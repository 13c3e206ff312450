package com.lvdoui6.android.tv.player;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.bumptech.glide.e_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import bean.Subtitle;

/**
 * The app's player wrapper: which engine plays (its view shown, the other hidden), the stream and
 * its headers, speed, position, playing state, subtitle, decode and scale. The position advances
 * with the clock times the speed while playing.
 */
public class Players {

    public static final String[] NAMES = {"EXO", "IJK"};

    private int player;
    private int decode;
    private int scale;
    private float speed = 1.0f;
    private long position;
    private long since;
    private boolean playing;
    private String url;
    private Subtitle subtitle;
    private final HashMap<String, String> headers = new HashMap<>();
    private View primary;
    private View secondary;

    /** The engine chosen in the settings, with its decode and the scale setting. */
    public Players(int player) {
        this.player = player % NAMES.length;
        this.decode = e_2.E(this.player);
        this.scale = e_2.X();
    }

    /** Takes the two engines' views and shows the current engine's one. */
    public void setup(View primary, View secondary) {
        this.primary = primary;
        this.secondary = secondary;
        if (primary != null) primary.setVisibility(player == 0 ? View.VISIBLE : View.GONE);
        if (secondary != null) secondary.setVisibility(player == 0 ? View.GONE : View.VISIBLE);
    }

    public void switchPlayer() {
        long now = getPosition();
        player = (player + 1) % NAMES.length;
        decode = e_2.E(player);
        position = now;
        since = SystemClock.elapsedRealtime();
    }

    public String getPlayerName() {
        return NAMES[player];
    }

    public void start(String url, Map<String, String> headers) {
        this.url = url;
        this.headers.clear();
        if (headers != null) this.headers.putAll(headers);
        this.subtitle = null;
        position = 0;
        since = SystemClock.elapsedRealtime();
        playing = url != null && !url.isEmpty();
    }

    public void play() {
        if (isEmpty() || playing) return;
        since = SystemClock.elapsedRealtime();
        playing = true;
    }

    public void pause() {
        position = getPosition();
        playing = false;
    }

    public void stop() {
        pause();
        url = null;
        position = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isEmpty() {
        return url == null || url.isEmpty();
    }

    public String getUrl() {
        return url;
    }

    public Uri getUri() {
        return Uri.parse(url == null ? "" : url);
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public long getPosition() {
        return playing ? position + (long) ((SystemClock.elapsedRealtime() - since) * speed) : position;
    }

    public void seekTo(long position) {
        this.position = Math.max(0, position);
        since = SystemClock.elapsedRealtime();
    }

    public float getSpeed() {
        return speed;
    }

    /** Sets the speed (0.2x to 5x) and returns its label. */
    public String setSpeed(float speed) {
        position = getPosition();
        since = SystemClock.elapsedRealtime();
        this.speed = Math.round(Math.max(0.2f, Math.min(speed, 5.0f)) * 100) / 100f;
        return getSpeedText();
    }

    /** Steps 1 -> 1.25 -> 1.5 -> 1.75 -> 2 -> 3 and then back to 0.5. */
    public String addSpeed() {
        return setSpeed(speed >= 3 ? 0.5f : speed >= 2 ? speed + 1 : speed + 0.25f);
    }

    public String resetSpeed() {
        return setSpeed(1.0f);
    }

    public String getSpeedText() {
        return String.format(Locale.US, "%.2f", speed);
    }

    public void setSubtitle(Subtitle subtitle) {
        this.subtitle = subtitle;
    }

    public Subtitle getSubtitle() {
        return subtitle;
    }

    public int getDecode() {
        return decode;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
