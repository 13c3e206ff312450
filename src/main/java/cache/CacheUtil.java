package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.lvdoui6.android.tv.App;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Persisted key/value cache (its own SharedPreferences file "cache"), read through a memory copy.
 */
public final class CacheUtil {

    /** Key under which save(String) keeps the chosen source config "name|url|type|ext". */
    public static final String CONFIG = "config_save";

    private static final Set<String> KEEP = new HashSet<>(Arrays.asList("user_data", "user_token", CONFIG));
    private static final Map<String, String> memory = new HashMap<>();
    private static boolean loaded;

    private CacheUtil() {
    }

    private static SharedPreferences store() {
        return App.instance.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    private static synchronized Map<String, String> map() {
        if (!loaded) reload();
        return memory;
    }

    /** Re-reads the memory copy from the persisted store. */
    public static synchronized void reload() {
        memory.clear();
        for (Map.Entry<String, ?> entry : store().getAll().entrySet()) {
            if (entry.getValue() != null) memory.put(entry.getKey(), entry.getValue().toString());
        }
        loaded = true;
    }

    public static synchronized String get(String key) {
        return get(key, "");
    }

    public static synchronized String get(String key, String def) {
        String value = map().get(key);
        return value == null ? def : value;
    }

    public static synchronized void put(String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        map().put(key, value.toString());
        store().edit().putString(key, value.toString()).apply();
    }

    public static synchronized boolean contains(String key) {
        return map().containsKey(key);
    }

    public static synchronized void remove(String key) {
        map().remove(key);
        store().edit().remove(key).apply();
    }

    /** Drops the cached content; the signed-in user and the saved config stay. */
    public static synchronized void clear() {
        SharedPreferences.Editor editor = store().edit();
        for (String key : new HashMap<>(map()).keySet()) {
            if (KEEP.contains(key)) continue;
            memory.remove(key);
            editor.remove(key);
        }
        editor.apply();
    }

    /** Saves the focused source config as "name|url|type|ext". */
    public static void save(String config) {
        put(CONFIG, config);
    }
}
