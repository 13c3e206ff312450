package app.ui;

import com.lvdoui6.android.tv.lvdou.bean.Adm;

import api.ApiCallback;
import api.LoginRequest;
import cache.CacheUtil;

/**
 * Holder of the backend's app reply (site config, home cards), cached under "adm_data".
 */
public final class SiteConfigProvider {

    /**
     * Returned by get when no valid reply exists. getSiteConfig compares against it by identity.
     */
    private static final Adm EMPTY = Adm.objectFromData("{\"code\":0,\"data\":{\"site_config\":{\"app_config\":{}}}}");
    private static Adm adm;

    private SiteConfigProvider() {
    }

    /** The loaded reply, else the cached one, else an empty shell (never null). */
    public static synchronized Adm get() {
        if (adm == null) {
            Adm cached = Adm.objectFromData(CacheUtil.get("adm_data", ""));
            // Only a cached reply with code 1 and data is adopted. Otherwise the cache is read
            // again on the next call.
            if (cached != null && cached.getCode() == 1 && cached.getData() != null) adm = cached;
        }
        return adm == null ? EMPTY : adm;
    }

    public static Adm.DataBean.SiteConfigBean getSiteConfig() {
        Adm value = get();
        // Null means no real reply has been loaded or cached yet.
        if (value == EMPTY || value.getData() == null) return null;
        return value.getData().getSiteConfig();
    }

    private static synchronized boolean set(String json) {
        Adm value = Adm.objectFromData(json);
        if (value == null || value.getCode() != 1 || value.getData() == null) return false;
        adm = value;
        // The cache is written only after validation, so a rejected reply never replaces the
        // stored one.
        CacheUtil.put("adm_data", json);
        return true;
    }

    /** Fetches the app reply: onSuccess() once kept, onError(msg) on failure (the earlier value stays). */
    public static void load(ApiCallback callback) {
        new LoginRequest().post(ApiUrl.APP, null, null, new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                // A reply that set rejects leaves the earlier value in place and reports the
                // message taken from the body.
                if (set(body)) callback.onSuccess();
                else callback.onError(LoginRequest.msg(body));
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }
}
