package s8;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Memory caches of the current source: content (clearCache) and the browsing session (clearSession),
 * dropped when a source switch opens a video.
 */
public final class CacheBridge {

    public static final Map<String, Object> cache = new ConcurrentHashMap<>();
    public static final Map<String, Object> session = new ConcurrentHashMap<>();

    private CacheBridge() {
    }

    public static void clearCache() {
        cache.clear();
    }

    public static void clearSession() {
        session.clear();
    }
}
