/*
 * Posted task for the home activity. Mode 0 makes the toolbar focusable again, as
 * HomeDelayRunnable mode 1 schedules after 500 ms; any other mode swaps the info icon to its
 * unread drawable.
 */
package app.ui.handler;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.ystv.tv.R;

/**
 * 首页焦点与提示图标任务
 */
public final class HomeFocusRunnable implements Runnable {

    public final int mode;

    public final HomeActivity activity;

    public HomeFocusRunnable(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // This only turns focusability on; nothing in this class turns it off.
                activity.binding.toolbar.setFocusable(true);
                break;
            default:
                activity.binding.info.setImageResource(R.drawable.ic_home_info_unread);
                break;
        }
    }
}
