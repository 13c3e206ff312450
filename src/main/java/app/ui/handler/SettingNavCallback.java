/*
 * Completion callback for config selection on the settings screen. Both success and error refresh
 * the activity, dismiss the progress indicator and clear and then reload the cache; the error path
 * also shows the message.
 */
package app.ui.handler;

import com.lvdoui6.android.tv.ui.activity.SettingNavActivity;

import cache.CacheUtil;
import util.ToastUtil;

/**
 * 配置选择回调
 */
public final class SettingNavCallback extends api.ApiCallback {
    public final SettingNavActivity activity;

    public SettingNavCallback(SettingNavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        SettingNavActivity activity = this.activity;
        activity.refresh();
        ToastUtil.dismissProgress();
        // The cache is cleared before it is reloaded, in the same order on both paths.
        CacheUtil.clear();
        CacheUtil.reload();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
        SettingNavActivity activity = this.activity;
        activity.refresh();
        ToastUtil.dismissProgress();
        CacheUtil.clear();
        CacheUtil.reload();
    }
}
