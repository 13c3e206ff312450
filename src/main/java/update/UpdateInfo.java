/*
 * Holds the update dialog and its binding, and serves as the ApkDownloadTask callback. Progress
 * shows and fills the bar, and success closes the dialog and opens the file with a view intent of
 * the APK type. Failure shows a toast and re-enables confirm so the download can be retried.
 * binding must be set before any callback arrives.
 */
package update;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lvdoui6.android.tv.App;

import java.io.File;

import app.tv.ui.DialogUpdateBinding;
import app.ui.ApiUrl;
import util.ToastUtil;

public final class UpdateInfo implements ApkDownloadTask.Callback {

    public DialogUpdateBinding binding;
    public Dialog dialog;
    public int enforce;
    public String downloadUrl;

    public String getCheckUrl() throws Exception {
        String version = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionName;
        // Uri.encode escapes the version, so "2.1 beta" becomes "2.1%20beta"; a null versionName
        // sends "1.0.0".
        return ApiUrl.get(ApiUrl.UPDATE) + "?version=" + (version == null ? "1.0.0" : Uri.encode(version));
    }

    public void initProgress() {
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(0);
        // The bar starts hidden at 0 of 100; onProgress makes it visible.
        binding.progressBar.setVisibility(View.GONE);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onProgress(int percent) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(percent);
    }

    @Override
    public void onSuccess(File file) {
        dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        App.instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        binding.confirm.setEnabled(true);
    }
}
