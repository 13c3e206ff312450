package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.lvdoui6.android.tv.App;

import java.util.Arrays;
import java.util.List;

/**
 * Persisted key/value cache (its own SharedPreferences file "cache").
 */
public final class CacheUtil {

    /** Kept by clear(): the signed-in user and the saved source config. */
    private static final List<String> KEEP = Arrays.asList("user_data", "user_token", "config_save");

    private CacheUtil() {
    }

    /**
     * Fetched on each call; Android hands back the same instance per file name, so reads are
     * always current.
     */
    private static SharedPreferences store() {
        return App.instance.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    /** The store is read directly, so there is no copy to re-read. */
    public static void reload() {
    }

    public static String get(String key, String def) {
        return store().getString(key, def);
    }

    /**
     * Every value is stored as its toString text; a null value removes the key instead, so get
     * then returns the default.
     */
    public static void put(String key, Object value) {
        if (value == null) remove(key);
        else store().edit().putString(key, value.toString()).apply();
    }

    public static boolean contains(String key) {
        return store().contains(key);
    }

    public static void remove(String key) {
        store().edit().remove(key).apply();
    }

    public static void clear() {
        SharedPreferences.Editor editor = store().edit();
        // Removals are batched in one editor and applied once; keys in KEEP survive.
        for (String key : store().getAll().keySet()) if (!KEEP.contains(key)) editor.remove(key);
        editor.apply();
    }

    /** Saves the focused source config as "name|url|type|ext". */
    public static void save(String config) {
        put("config_save", config);
    }
}
