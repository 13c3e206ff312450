package config;

import prefs.Preferences;

/**
 * Id of the current source config (setting "cid"), the key of its history records.
 */
public final class ConfigManager {

    /**
     * Static-only holder.
     */
    private ConfigManager() {
    }

    /**
     * Returns 0 when no cid has been stored yet.
     */
    public static int getCid() {
        return Preferences.getInt("cid", 0);
    }

    public static void setCid(int cid) {
        Preferences.put("cid", cid);
    }
}
