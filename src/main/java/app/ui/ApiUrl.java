package app.ui;

import prefs.Preferences;

/**
 * The backend's base URL (setting "api_url") and the paths of its calls.
 */
public final class ApiUrl {

    public static final String CONFIG = "api/index/config";
    public static final String APP = "api/index/app";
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

    public static void setBase(String url) {
        Preferences.put("api_url", url);
    }

    /** Absolute URL of a backend path ("api/..", with or without a leading slash). */
    public static String get(String path) {
        // A full http(s) URL passes through untouched, so callers may hand in an absolute address
        // too.
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        // Falls back to the local address until setBase stores one.
        String base = Preferences.getString("api_url", "http://127.0.0.1:9978/");
        return base + (base.endsWith("/") ? "" : "/") + path.replaceAll("^/+", "");
    }

    public static String build(String path) {
        return get(path);
    }
}
