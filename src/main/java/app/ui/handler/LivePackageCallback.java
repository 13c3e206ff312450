/*
 * Handles the package-list reply on the live screen. Success first posts Actions.liveDone, then
 * shows a package dialog built from the user's money and the raw result with entry 0 selected. A
 * null result or an error shows a toast and finishes the activity.
 */
package app.ui.handler;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;

import common.Actions;
import dialog.PackageDialog;
import util.ToastUtil;

/**
 * 直播页套餐回调
 */
public final class LivePackageCallback extends api.ApiCallback {

    public final LiveActivity activity;

    public LivePackageCallback(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public void onSuccess(String result) {
        // Posted before the null check, so it runs on both the dialog path and the finish path.
        App.post(Actions.liveDone);
        if (result != null) {
            LiveActivity activity = this.activity;
            // activity.userInfo must be non-null here, since getMoney is called on it.
            PackageDialog dialog = new PackageDialog(activity, activity.userInfo.getMoney(), result);
            dialog.adapter.selected = 0;
            dialog.show();
            return;
        }
        // Only a null result reaches this point; the live screen is then closed.
        ToastUtil.show("获取套餐列表为空" + result);
        this.activity.finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show("获取套餐列表失败" + msg);
        activity.finish();
    }
}
