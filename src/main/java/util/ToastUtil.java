package util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
            if (activity == null || activity.isFinishing()) return;
            progress = new Dialog(activity);
            progress.setContentView(new ProgressBar(activity));
            progress.setCancelable(true);
            if (progress.getWindow() != null) progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progress.show();
        });
    }

    public static void dismissProgress() {
        run(ToastUtil::dismiss);
    }

    public static boolean isProgressShowing() {
        return progress != null && progress.isShowing();
    }

    private static void dismiss() {
        try {
            if (progress != null && progress.isShowing()) progress.dismiss();
        } catch (Exception ignored) {
        }
        progress = null;
    }

    private static void run(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else App.post(runnable);
    }
}
