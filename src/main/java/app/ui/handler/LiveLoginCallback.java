/*
 * Receives the login result for the live screen. Both outcomes log under tag "TAG", toast and then
 * re-check the user; only success also calls checkPlay(false) first.
 */
package app.ui.handler;

import android.util.Log;

import com.lvdoui6.android.tv.ui.activity.LiveActivity;

import util.ToastUtil;

/**
 * 直播页登录回调
 */
public final class LiveLoginCallback extends api.ApiCallback {

    public final LiveActivity activity;

    public LiveLoginCallback(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public void onSuccess(String result) {
        Log.d("TAG", "success: " + result);
        ToastUtil.show("登录成功");
        // checkPlay runs before checkUser on success.
        this.activity.checkPlay(false);
        this.activity.checkUser();
    }

    @Override
    public void onError(String msg) {
        Log.d("TAG", "error: " + msg);
        ToastUtil.show(msg);
        LiveActivity activity = this.activity;
        // The error path skips checkPlay and only re-checks the user.
        activity.checkUser();
    }
}
