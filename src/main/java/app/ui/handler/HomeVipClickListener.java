/*
 * Click handler for home buttons. Mode 0 opens the push screen, passing 2 to its start helper; any
 * other mode opens the notice dialog with its first entry selected.
 */
package app.ui.handler;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.PushActivity;

import dialog.NoticeDialog;

/**
 * 首页点击监听器
 */
public final class HomeVipClickListener implements View.OnClickListener {

    public final int mode;

    public final HomeActivity activity;

    public HomeVipClickListener(HomeActivity homeActivity, int mode) {
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                HomeActivity homeActivity = activity;
                PushActivity.start(homeActivity, 2);
                break;
            default:
                HomeActivity homeActivity2 = activity;
                NoticeDialog dialog = new NoticeDialog(homeActivity2);
                // Selection is set before show so the dialog opens on entry 0; UserClickListener
                // instead selects the marquee's current position.
                dialog.adapter.selected = 0;
                dialog.show();
                break;
        }
    }
}
