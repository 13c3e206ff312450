package config;

/**
 * App-wide settings holder; the config handlers touch the instance.
 */
public final class AppSettings {

    /**
     * Public and non-final, so the instance can be replaced; it starts as a fresh object.
     */
    public static AppSettings instance = new AppSettings();
}
