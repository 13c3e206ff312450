/*
 * Tracks a playback session without driving an engine itself. It holds the chosen engine index,
 * the stream URL and headers, the speed, subtitle and scale, and a position extrapolated from the
 * elapsed-realtime clock. start, play, pause and stop move the position and the playing flag.
 * seekTo re-anchors the clock, so every change of position or speed first freezes the currently
 * extrapolated position.
 */
package com.lvdoui6.android.tv.player;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import api.ApiCallback;
import bean.Subtitle;

/**
 * The app's player wrapper: the engine (its view shown), the stream and headers, speed, position,
 * playing, subtitle and scale. The position advances with the clock times the speed while playing.
 */
public class Players {

    /**
     * The engine index selects from this array, and setup treats index 0 as the primary view.
     */
    private static final String[] NAMES = {"EXO", "IJK"};

    private int player;
    private int scale;
    private float speed = 1.0f;
    private long position;
    private long since;
    private boolean playing;
    private String url;
    private Subtitle subtitle;
    private final HashMap<String, String> headers = new HashMap<>();

    public Players(int player) {
        // Modulo keeps a stored index within NAMES, e.g. a setting of 3 maps to 1, which is IJK.
        this.player = player % NAMES.length;
        this.scale = ApiCallback.getScale();
    }

    public void setup(View primary, View secondary) {
        // Index 0 shows the primary view and hides the secondary one; any other index does the
        // reverse.
        primary.setVisibility(player == 0 ? View.VISIBLE : View.GONE);
        secondary.setVisibility(player == 0 ? View.GONE : View.VISIBLE);
    }

    public void switchPlayer() {
        player = (player + 1) % NAMES.length;
    }

    public String getPlayerName() {
        return NAMES[player];
    }

    public void start(String url, Map<String, String> headers) {
        this.url = url;
        this.headers.clear();
        // The entries are copied into the own map, so later changes by the caller do not reach it,
        // and a null map leaves no headers.
        if (headers != null) this.headers.putAll(headers);
        subtitle = null;
        // A new stream starts at zero with a fresh clock anchor, and it only counts as playing
        // when a non-empty URL is set.
        seekTo(0);
        playing = !isEmpty();
    }

    public void play() {
        // Re-anchors the clock at the frozen position, so the time spent paused is not counted
        // once playing resumes.
        seekTo(getPosition());
        playing = !isEmpty();
    }

    public void pause() {
        // The position must be frozen before the flag is cleared, because getPosition only
        // extrapolates while playing is set.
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
        // String.valueOf turns a null URL into the text null instead of throwing.
        return Uri.parse(String.valueOf(url));
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public long getPosition() {
        // Example: a position of 10000 ms, 4000 ms since the anchor and a speed of 1.5 give 10000
        // + 6000 = 16000 ms.
        return playing ? position + (long) ((SystemClock.elapsedRealtime() - since) * speed) : position;
    }

    public void seekTo(long position) {
        // Negative targets clamp to 0.
        this.position = Math.max(0, position);
        since = SystemClock.elapsedRealtime();
    }

    public float getSpeed() {
        return speed;
    }

    public String setSpeed(float speed) {
        // Freezes the position at the old speed first, so the time already played is not rescaled
        // by the new speed.
        seekTo(getPosition());
        // Clamps the speed to 0.2 through 5.0 and rounds it to hundredths, e.g. 1.237 becomes 1.24
        // and 7 becomes 5.0.
        this.speed = Math.round(Math.max(0.2f, Math.min(speed, 5.0f)) * 100) / 100f;
        return getSpeedText();
    }

    public String addSpeed() {
        // Steps by 0.25 below 2, by 1 from 2 up to just under 3, and wraps to 0.5 from 3: 1.75
        // goes to 2.0, 2.0 to 3.0, and 3.0 to 0.5.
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

    public void setScale(int scale) {
        this.scale = scale;
    }
}
