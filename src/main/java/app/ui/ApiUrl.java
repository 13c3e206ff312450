package app.ui;

import prefs.Preferences;

/**
 * The backend's base URL (setting "api_url") and the paths of its calls.
 */
public final class ApiUrl {

    public static final String KEY = "api_url";
    public static final int DEFAULT_PORT = 9978;

    public static final String CONFIG = "api/index/config";
    public static final String APP = "api/index/app";
    public static final String NOTICE = "api/index/notice";
    public static final String UPDATE = "api/index/update";
    public static final String LOGIN = "api/users/login";
    public static final String INFO = "api/users/info";
    public static final String LOGOUT = "api/users/logout";
    public static final String GROUP = "api/users/group";
    public static final String BUY_GROUP = "api/users/buygroup";
    public static final String PACKAGE = "api/users/package";
    public static final String BUY_PACKAGE = "api/users/buypackage";

    private ApiUrl() {
    }

    public static String base() {
        String base = Preferences.getString(KEY, "");
        if (base.isEmpty()) base = "http://127.0.0.1:" + DEFAULT_PORT + "/";
        return base.endsWith("/") ? base : base + "/";
    }

    public static void setBase(String url) {
        Preferences.put(KEY, url);
    }

    /** Absolute URL of a backend path ("api/..", with or without a leading slash). */
    public static String get(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        while (path.startsWith("/")) path = path.substring(1);
        return base() + path;
    }

    public static String build(String path) {
        return get(path);
    }
}
