package update;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lvdoui6.android.tv.App;

import java.io.File;

import app.tv.ui.DialogUpdateBinding;
import app.ui.ApiUrl;
import m9.ApkDownloadTask;
import util.ToastUtil;

/**
 * The app-update check and its dialog: MultiActionTask 11 fills enforce and downloadUrl from the
 * backend's reply, DialogTask 2 shows the dialog, and the APK download reports here.
 */
public final class UpdateInfo implements ApkDownloadTask.Callback {

    public DialogUpdateBinding binding;
    public Dialog dialog;
    public int enforce;
    public String downloadUrl;

    public String getCheckUrl() {
        String version = "1.0.0";
        try {
            String name = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionName;
            if (name != null) version = name;
        } catch (Exception ignored) {
        }
        return ApiUrl.get(ApiUrl.UPDATE) + "?version=" + Uri.encode(version);
    }

    public void initProgress() {
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(0);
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

    /** The APK is in place: the dialog closes and the system installer opens it. */
    @Override
    public void onSuccess(File file) {
        dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        try {
            App.instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (Exception e) {
            ToastUtil.show(file.getAbsolutePath());
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        binding.confirm.setEnabled(true);
    }
}
