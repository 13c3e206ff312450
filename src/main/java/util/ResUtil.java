/*
 * Resolves strings and display metrics from App.instance, reading the metrics on every call so the
 * values follow the current configuration.
 */
package util;

import android.util.DisplayMetrics;

import com.lvdoui6.android.tv.App;

/**
 * Resource and screen-size helpers over the App context.
 */
public final class ResUtil {

    private ResUtil() {
    }

    public static String getString(int resId, Object... args) {
        return App.instance.getString(resId, args);
    }

    public static String[] getStringArray(int resId) {
        return App.instance.getResources().getStringArray(resId);
    }

    private static DisplayMetrics metrics() {
        return App.instance.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // Rounded to the nearest pixel: 10 dp at density 1.5 gives 15, and 0.3 dp gives
        // round(0.45) = 0.
        return Math.round(dp * metrics().density);
    }
}
