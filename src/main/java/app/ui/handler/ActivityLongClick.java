/*
 * Handles long presses for three screens, chosen by mode. Mode 0 resets playback speed on the cast
 * screen, mode 1 does the same on the live screen, and any other value logs the user out from the
 * user screen. The target is cast to the activity type that the mode expects, so a mismatched pair
 * throws ClassCastException on the first long press.
 */
package app.ui.handler;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.CastActivity;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;
import com.lvdoui6.android.tv.ui.activity.UserActivity;

import api.LoginRequest;
import app.ui.UserSession;
import base.BaseActivity;
import databinding.CastControlBinding;
import databinding.LiveControlBinding;

public final class ActivityLongClick implements View.OnLongClickListener {

    public final int mode;
    public final BaseActivity target;

    public ActivityLongClick(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.target = baseActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                CastActivity castActivity = (CastActivity) this.target;
                ((CastControlBinding) castActivity.binding.control).speedText.setText(castActivity.players.resetSpeed());
                return true;
            case 1:
                LiveActivity liveActivity = (LiveActivity) this.target;
                ((LiveControlBinding) liveActivity.binding.control).speedText.setText(liveActivity.players.resetSpeed());
                return true;
            default:
                UserActivity userActivity = (UserActivity) this.target;
                // With no session the activity is told directly that it is logged out. Otherwise a
                // logout request is posted, and LogoutCallback reports back to the same activity.
                if (!UserSession.isLoggedIn()) {
                    userActivity.onLoggedOut();
                } else {
                    new LoginRequest().post("api/users/logout", UserSession.getAuthParams(), null, new LogoutCallback(userActivity));
                }
                return true;
        }
    }
}
