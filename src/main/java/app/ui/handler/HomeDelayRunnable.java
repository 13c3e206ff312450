/*
 * Deferred task run against the home activity, with one of three actions chosen by mode. Mode 0
 * clears the confirm flag. Mode 1 ends a refresh, has HomeFocusRunnable mode 0 restore toolbar
 * focusability 500 ms later when needed, and moves focus to a list. Any other mode resets the info
 * icon to its plain drawable.
 */
package app.ui.handler;

import androidx.leanback.widget.VerticalGridView;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.ystv.tv.R;

/**
 * 首页延迟执行
 */
public final class HomeDelayRunnable implements Runnable {

    /**
     * 0, 1 or any other value; each selects a branch in run.
     */
    public final int mode;

    public final HomeActivity activity;

    public HomeDelayRunnable(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.confirm = false;
                break;
            case 1:
                activity.refreshing = false;
                if (!activity.binding.toolbar.isFocusable()) {
                    // Focusability is restored by a separate task 500 ms later rather than
                    // directly here.
                    App.postDelayed(new HomeFocusRunnable(activity, 0), 500);
                }
                // Focus is moved only when the recorded focus view is not the toolbar, so a user
                // on the toolbar keeps their place.
                if (activity.focusView != activity.binding.toolbar) {
                    // When ApiCallback.getHomeDisplay() is 0, the home fragment's list takes focus; otherwise the
                    // activity's list does.
                    if (api.ApiCallback.getHomeDisplay() == 0) {
                        ((VerticalGridView) activity.getHomeFragment().binding.recycler).requestFocus();
                    } else {
                        activity.binding.recycler.requestFocus();
                    }
                }
                break;
            default:
                // Counterpart of HomeFocusRunnable's non-zero mode, which sets the unread variant
                // of the same icon.
                activity.binding.info.setImageResource(R.drawable.ic_home_info);
                break;
        }
    }
}
