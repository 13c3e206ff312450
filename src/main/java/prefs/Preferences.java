package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lvdoui6.android.tv.App;

import java.util.Map;

/**
 * The app's one settings store (SharedPreferences "settings" of the App).
 * Every Preferences/Prefs name and the static setting getters of com.bumptech.glide.e_2 use it.
 */
public final class Preferences {

    private Preferences() {
    }

    public static SharedPreferences get() {
        return App.instance.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = get().edit();
        if (value == null) editor.remove(key);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Number) editor.putFloat(key, ((Number) value).floatValue());
        else editor.putString(key, value.toString());
        editor.apply();
    }

    public static void remove(String key) {
        get().edit().remove(key).apply();
    }

    public static boolean contains(String key) {
        return get().contains(key);
    }

    private static Object value(String key) {
        Map<String, ?> all = get().getAll();
        return all.get(key);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        Object value = value(key);
        return value == null ? def : value.toString();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        Object value = value(key);
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value == null ? def : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long getLong(String key, long def) {
        Object value = value(key);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return value == null ? def : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public static float getFloat(String key, float def) {
        Object value = value(key);
        if (value instanceof Number) return ((Number) value).floatValue();
        try {
            return value == null ? def : Float.parseFloat(value.toString());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        Object value = value(key);
        if (value instanceof Boolean) return (Boolean) value;
        return value == null ? def : Boolean.parseBoolean(value.toString());
    }
}
