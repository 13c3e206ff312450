package com.bumptech.glide;

import android.view.View;

/** Stand-in for a merged helper class of outside libraries (view binding lookups). */
public final class f_2 {

    public static View C(View root, int id) {
        return root.findViewById(id);
    }

    private static long lastBytes = -1;
    private static long lastTime;

    public static void f0(View view) {
        long bytes = android.net.TrafficStats.getTotalRxBytes();
        long time = android.os.SystemClock.elapsedRealtime();
        long speed = lastBytes < 0 || bytes < lastBytes || time <= lastTime ? 0 : (bytes - lastBytes) * 1000 / (time - lastTime) / 1024;
        lastBytes = bytes;
        lastTime = time;
        if (view instanceof android.widget.TextView) ((android.widget.TextView) view).setText(speed + " KB/s");
    }
}
