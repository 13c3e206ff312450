/*
 * Sets up crash handling when the app starts. install builds a CrashConfig that restarts into
 * HomeActivity, installs the library, applies that config and registers a single CrashReporter for
 * activity lifecycle events. When the crash screen starts, onActivityStarted replaces the click
 * handlers on its restart and more-info buttons. The static helpers read the error details from
 * the crash intent, restart the app through the library, or end the process.
 */
package crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.clicklisteners.ActionClickListener;
import app.clicklisteners.ClickDispatcher;
import app.clicklisteners.CopyErrorDetailsListener;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.lvdoui6.android.tv.ui.activity.CrashActivity;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.ystv.tv.R;

import crashconfig.CrashConfig;

/**
 * Installs CustomActivityOnCrash with a CrashConfig and gives the buttons of its crash screen
 * (DefaultErrorActivity) the app's listeners.
 */
public final class CrashReporter implements Application.ActivityLifecycleCallbacks {

    /**
     * An app-side alias of the library's event listener, used as the type of CrashConfig's
     * eventListener field.
     */
    public interface EventListener extends CustomActivityOnCrash.EventListener {
    }

    public static void install(Application application) {
        CrashConfig config = new CrashConfig();
        config.setErrorActivityClass(DefaultErrorActivity.class);
        config.setRestartActivityClass(HomeActivity.class);
        // setConfig comes after install, so the CrashConfig is the config in effect once install
        // returns.
        CustomActivityOnCrash.install(application);
        CustomActivityOnCrash.setConfig(config);
        // Without this registration onActivityStarted never runs, and the crash screen keeps
        // whatever listeners it set for itself.
        application.registerActivityLifecycleCallbacks(new CrashReporter());
    }

    /**
     * Builds the full error text from the extras carried on the crash screen's intent.
     */
    public static String getErrorDetails(Context context, Intent intent) {
        return CustomActivityOnCrash.getAllErrorDetailsFromIntent(context, intent);
    }

    public static void restartApplication(Activity activity, CrashConfig config) {
        CustomActivityOnCrash.restartApplication(activity, config);
    }

    /**
     * killProcess ends this process; System.exit with status 10 runs only if the process is still
     * alive after that call.
     */
    public static void killCurrentProcess() {
        Process.killProcess(Process.myPid());
        System.exit(10);
    }

    /** Runs after the crash screen's own onCreate, so its buttons exist and get the app's listeners. */
    @Override
    public void onActivityStarted(Activity activity) {
        // All other activities pass through untouched.
        if (!(activity instanceof DefaultErrorActivity)) return;
        DefaultErrorActivity error = (DefaultErrorActivity) activity;
        CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(error.getIntent());
        // If the config is of another type, or is missing, the crash screen is left exactly as the
        // library built it.
        if (!(config instanceof CrashConfig)) return;
        View restart = error.findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        // ActionClickListener is used only when the config shows the restart button and names a
        // restart activity; otherwise ClickDispatcher is used, and both get the screen, the config
        // and 0.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) restart.setOnClickListener(new ActionClickListener(error, config, 0));
        else restart.setOnClickListener(new ClickDispatcher(error, config, 0));
        // More info opens a dialog with the full error details and three buttons: close, copy the
        // details, or open CrashActivity with every extra from the crash intent.
        error.findViewById(R.id.customactivityoncrash_error_activity_more_info_button).setOnClickListener(v -> new AlertDialog.Builder(error)
                .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                .setMessage(getErrorDetails(error, error.getIntent()))
                .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, new CopyErrorDetailsListener(error))
                .setNegativeButton(R.string.crash_more, (d, w) -> error.startActivity(new Intent(error, CrashActivity.class).putExtras(error.getIntent())))
                .show());
    }

    /**
     * The remaining callbacks are empty; only the started event is used.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
