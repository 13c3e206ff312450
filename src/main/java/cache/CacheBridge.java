package cache;

import app.util.StorageUtil;
import net.HttpClient;

/**
 * What the previous source leaves behind, dropped when a source switch opens a video: its cached
 * site scripts (clearCache) and its open HTTP connections (clearSession).
 */
public final class CacheBridge {

    /**
     * Static calls only; the private constructor stops instances being made.
     */
    private CacheBridge() {
    }

    public static void clearCache() {
        StorageUtil.Companion.deleteRecursively(StorageUtil.Companion.getJsFile(""));
    }

    public static void clearSession() {
        // Both steps are independent; either can run alone.
        HttpClient.evictAll();
    }
}
