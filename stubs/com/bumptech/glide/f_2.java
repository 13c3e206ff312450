package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for a merged helper class of outside libraries (view binding lookups). */
public final class f_2 {

    /** The view binding library's child lookup: searches the children, null when the view is missing. */
    public static View C(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    private static long lastBytes = -1;
    private static long lastTime;

    /** Shows the download speed since the last call ("123 KB/s") in a text view. */
    public static void f0(View view) {
        long bytes = android.net.TrafficStats.getTotalRxBytes();
        long time = android.os.SystemClock.elapsedRealtime();
        long speed = lastBytes < 0 || bytes < lastBytes || time <= lastTime ? 0 : (bytes - lastBytes) * 1000 / (time - lastTime) / 1024;
        lastBytes = bytes;
        lastTime = time;
        if (view instanceof android.widget.TextView) ((android.widget.TextView) view).setText(speed + " KB/s");
    }
}
