/*
 * Handles the package-list reply on the video screen. Success first posts Actions.videoDone, then
 * shows a package dialog built from the user's money and the raw result with entry 0 selected. A
 * null result or an error shows a toast and finishes the activity.
 */
package app.ui.handler;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import common.Actions;
import dialog.PackageDialog;
import util.ToastUtil;

/**
 * 视频页套餐回调
 */
public final class VideoPackageCallback extends api.ApiCallback {

    public final VideoActivity activity;

    public VideoPackageCallback(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void onSuccess(String result) {
        // Posted before the null check, so it runs on both the dialog path and the finish path.
        App.post(Actions.videoDone);
        if (result != null) {
            VideoActivity activity = this.activity;
            // activity.userInfo must be non-null here, since getMoney is called on it.
            PackageDialog dialog = new PackageDialog(activity, activity.userInfo.getMoney(), result);
            dialog.adapter.selected = 0;
            dialog.show();
            return;
        }
        ToastUtil.show("获取套餐列表为空" + result);
        // Only a null result reaches this point; the video screen is then closed.
        activity.finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show("获取套餐列表失败" + msg);
        activity.finish();
    }
}
