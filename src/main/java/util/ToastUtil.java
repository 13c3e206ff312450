/*
 * Shows short toasts and one progress dialog, and runs every change on the main thread: directly
 * when already there, otherwise through App.post. Each new toast cancels the previous one, and
 * showProgress first dismisses any open dialog, so the static fields hold at most one of each.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lvdoui6.android.tv.App;

/**
 * Short text toasts and the one loading indicator (showProgress / dismissProgress).
 */
public final class ToastUtil {

    private static Toast toast;
    private static Dialog progress;

    private ToastUtil() {
    }

    public static void show(int resId) {
        show(App.instance.getString(resId));
    }

    public static void show(String text) {
        // Null or empty text shows nothing.
        if (text == null || text.isEmpty()) return;
        run(() -> {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(App.instance, text, Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public static void showProgress(Activity activity) {
        run(() -> {
            dismiss();
            progress = new Dialog(activity);
            progress.setContentView(new ProgressBar(activity));
            progress.show();
        });
    }

    public static void dismissProgress() {
        run(ToastUtil::dismiss);
    }

    private static void dismiss() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        // Cleared even when the dialog is not showing, so a later dismiss does nothing.
        progress = null;
    }

    private static void run(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else App.post(runnable);
    }
}
