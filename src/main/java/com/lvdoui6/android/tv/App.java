/*
 * Application subclass that holds the process-wide statics: the instance and context set in
 * onCreate, a main-looper Handler behind post, postDelayed and removeCallbacks, a cached thread
 * pool behind execute, and a shared Gson. onCreate sets the statics before it installs the crash
 * reporter and starts the local server, so both can already use them.
 */
package com.lvdoui6.android.tv;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application {

    public static App instance;
    public static Context context;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool adds threads on demand and reuses idle ones, so queued work never waits for a
     * fixed pool size.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public final Gson gson = new Gson();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because AppDatabase.get and the JSON parsers read App.instance.
        instance = this;
        context = this;
        crash.CrashReporter.install(this);
        server.LocalServer.Holder.INSTANCE.begin();
    }

    /** Runs on the main thread. */
    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /** Runs off the main thread. */
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
