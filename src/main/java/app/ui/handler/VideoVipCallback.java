/*
 * Parses the user-info reply for the video screen and decides playback. A reply with code 1 and
 * user info is saved to the session; if vip is above 0, checkPlay runs when idle and the vip flag
 * is set. Every other case calls checkPlay, shows progress and hands VideoDelayedRunnable mode 1
 * to App.execute. An error finishes the activity.
 */
package app.ui.handler;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import app.ui.UserSession;
import util.ToastUtil;

/**
 * 视频页会员回调
 */
public final class VideoVipCallback extends api.ApiCallback {

    public final VideoActivity activity;

    public VideoVipCallback(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void onSuccess(String result) {
        // Stored on the activity before validation, so a failed reply still replaces the previous
        // value.
        activity.admUser = AdmUser.objectFromData(result);
        // All four checks must pass; a code other than 1 or any null level counts as no user and
        // clears the session.
        if (activity.admUser != null && activity.admUser.getCode() == 1 && activity.admUser.getData() != null && activity.admUser.getData().getUserinfo() != null) {
            activity.userInfo = activity.admUser.getData().getUserinfo();
            if (activity.userInfo != null) {
                UserSession.saveUser(activity.admUser);
                if (activity.userInfo.getVip() > 0) {
                    // checkPlay is called only if nothing is playing, so a running stream is not
                    // restarted; vip is set either way.
                    if (!activity.players.isPlaying()) {
                        activity.checkPlay();
                    }
                    activity.vip = true;
                    return;
                }
            }
        } else {
            UserSession.saveUser(null);
        }
        // Reached both by invalid replies and by valid users with vip 0 or less, who keep their
        // saved session.
        activity.checkPlay();
        ToastUtil.showProgress(activity);
        App.execute(new VideoDelayedRunnable(activity, 1));
    }

    @Override
    public void onError(String msg) {
        activity.finish();
    }
}
