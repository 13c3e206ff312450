package app.ui.handler;

import com.lvdoui6.android.tv.ui.activity.UserActivity;

import api.ApiCallback;
import app.ui.UserSession;
import util.ToastUtil;

/**
 * Reply of the logout call: the session is cleared and the user page shows the logged-out state;
 * a failed call leaves the session and shows the message.
 */
public final class LogoutCallback extends ApiCallback {

    public final UserActivity activity;

    public LogoutCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        // The session is cleared before the page switches, so the logged-out view never reads the
        // old user.
        UserSession.saveUser(null);
        activity.onLoggedOut();
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
    }
}
