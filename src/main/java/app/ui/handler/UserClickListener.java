/*
 * Click handler for user screen entries, chosen by mode. 0 shows login, or a toast if already
 * logged in; 1 opens history; 2 opens the pay tutorial page in the web screen; any other value
 * opens the notice dialog on the marquee's current entry.
 */
package app.ui.handler;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.HistoryActivity;
import com.lvdoui6.android.tv.ui.activity.UserActivity;
import com.lvdoui6.android.tv.ui.activity.WebActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import app.ui.ApiUrl;
import app.ui.UserSession;
import dialog.NoticeDialog;
import util.ToastUtil;

/**
 * 用户界面点击监听器
 */
public final class UserClickListener implements View.OnClickListener {

    public final int mode;

    public final UserActivity activity;

    public UserClickListener(UserActivity userActivity, int mode) {
        this.mode = mode;
        this.activity = userActivity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                UserActivity activity = this.activity;
                if (!UserSession.isLoggedIn()) {
                    activity.showLogin();
                } else {
                    // The toast points to a long press for logout; this listener handles no long
                    // press.
                    ToastUtil.show("您已登录,长按可退出登录");
                }
                break;
            case 1:
                UserActivity activity2 = this.activity;
                HistoryActivity.start(activity2);
                break;
            case 2:
                UserActivity activity3 = this.activity;
                // The relative path goes through ApiUrl.get, and the result is opened in the web
                // screen.
                WebActivity.start(activity3, ApiUrl.get("uploads/tvbox/web/paytutorial.html"));
                break;
            default:
                UserActivity activity4 = this.activity;
                // The marquee's current position becomes the dialog's selected entry.
                int position = ((MarqueeView) activity4.binding.marquee).getPosition();
                NoticeDialog dialog = new NoticeDialog(activity4);
                dialog.adapter.selected = position;
                dialog.show();
                break;
        }
    }
}
