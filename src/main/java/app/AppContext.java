package app;

import android.app.Application;

import com.lvdoui6.android.tv.App;

/**
 * Gives code outside an Activity the running application.
 */
public final class AppContext {

    /**
     * Reads App.instance on every call instead of keeping its own copy.
     */
    public static Application get() {
        return App.instance;
    }
}
