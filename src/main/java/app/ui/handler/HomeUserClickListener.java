/*
 * Click handler for the home user bar. Mode 0 opens the service screen through its static start
 * helper. Any other mode builds an explicit Intent for the user screen and launches it from the
 * home activity, which serves as both the Context and the launcher.
 */
package app.ui.handler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.ServiceActivity;
import com.lvdoui6.android.tv.ui.activity.UserActivity;

/**
 * 首页用户栏点击监听器
 */
public final class HomeUserClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    /**
     * 0 selects the service screen; any other value selects the user screen.
     */
    public final int mode;

    public HomeUserClickListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                HomeActivity activity = this.activity;
                ServiceActivity.start(activity);
                break;
            default:
                Activity homeActivity = this.activity;
                // The explicit Intent names the user screen class directly, with the home activity
                // as its Context.
                homeActivity.startActivity(new Intent(homeActivity, UserActivity.class));
                break;
        }
    }
}
