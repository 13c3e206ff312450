package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lvdoui6.android.tv.App;

/**
 * The app's one settings store (SharedPreferences "settings" of the App).
 * Every Preferences/Prefs name and the static setting getters of api.ApiCallback use it.
 * A getter reads a value stored under another type (e.g. an int saved as text) by its text.
 */
public final class Preferences {

    private Preferences() {
    }

    public static SharedPreferences get() {
        return App.instance.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Integers are stored as int and other numbers as float, so a long such as 3000000000 is kept
     * as 3.0E9. Null removes the key, and anything else is stored as toString text. apply() writes
     * asynchronously.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = get().edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Number) editor.putFloat(key, ((Number) value).floatValue());
        else if (value == null) editor.remove(key);
        else editor.putString(key, value.toString());
        editor.apply();
    }

    public static String getString(String key, String def) {
        // Reading through getAll returns a value of any stored type as text: a stored int 5 gives
        // "5".
        Object value = get().getAll().get(key);
        return value == null ? def : value.toString();
    }

    public static int getInt(String key, int def) {
        try {
            // Parsed as double and then truncated: a stored 2.7 gives 2, and unparsable text gives
            // def.
            return (int) Double.parseDouble(getString(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static float getFloat(String key, float def) {
        try {
            return Float.parseFloat(getString(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        // Only "true" (any case) reads as true. Other text reads false even when def is true.
        return Boolean.parseBoolean(getString(key, String.valueOf(def)));
    }
}
