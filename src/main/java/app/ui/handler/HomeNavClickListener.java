/*
 * Click handler for home bar buttons, where the mode chosen at construction picks the destination.
 * Mode 0 opens the search screen and any other value opens the live screen, both started from the
 * stored home activity.
 */
package app.ui.handler;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;
import com.lvdoui6.android.tv.ui.activity.SearchActivity;

/**
 * 首页栏点击监听器
 */
public final class HomeNavClickListener implements View.OnClickListener {

    /**
     * 0 selects search; every other value falls to the live branch.
     */
    public final int mode;

    public final HomeActivity activity;

    public HomeNavClickListener(HomeActivity homeActivity, int mode) {
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                HomeActivity homeActivity = activity;
                SearchActivity.start(homeActivity);
                break;
            default:
                HomeActivity homeActivity2 = activity;
                LiveActivity.start(homeActivity2);
                break;
        }
    }
}
