/*
 * Maps a home card's type and value to the screen it opens. A few types read the value as a
 * keyword, a number or a link, and an unknown type opens a web page only for an http value.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.lvdoui6.android.tv.lvdou.bean.Adm;
import com.lvdoui6.android.tv.ui.activity.CollectActivity;
import com.lvdoui6.android.tv.ui.activity.HistoryActivity;
import com.lvdoui6.android.tv.ui.activity.KeepActivity;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;
import com.lvdoui6.android.tv.ui.activity.PushActivity;
import com.lvdoui6.android.tv.ui.activity.SearchActivity;
import com.lvdoui6.android.tv.ui.activity.ServiceActivity;
import com.lvdoui6.android.tv.ui.activity.SettingNavActivity;
import com.lvdoui6.android.tv.ui.activity.UserActivity;
import com.lvdoui6.android.tv.ui.activity.WebActivity;

public final class HomeNavigator {

    private HomeNavigator() {
    }

    public static void navigate(Activity activity, Adm.DataBean.HomeConfigBean item) {
        open(activity, item.getType(), item.getValue());
    }

    public static void open(Activity activity, String type, String value) {
        // Type and value must be non-null: switching on a null String and calling isEmpty on a
        // null value both throw.
        switch (type) {
            case "search":
                // An empty value opens a blank search; any other value opens the collect page with
                // it as keyword and false.
                if (value.isEmpty()) SearchActivity.start(activity);
                else CollectActivity.start(activity, value, false);
                break;
            case "live":
                LiveActivity.start(activity);
                break;
            case "history":
                HistoryActivity.start(activity);
                break;
            case "keep":
                activity.startActivity(new Intent(activity, KeepActivity.class));
                break;
            case "setting":
                activity.startActivity(new Intent(activity, SettingNavActivity.class));
                break;
            case "push":
                // An empty value means 2; a value like "1" is parsed, and a non-numeric one throws
                // NumberFormatException.
                PushActivity.start(activity, value.isEmpty() ? 2 : Integer.parseInt(value));
                break;
            case "user":
                activity.startActivity(new Intent(activity, UserActivity.class));
                break;
            case "service":
                ServiceActivity.start(activity);
                break;
            default:
                // The "http" prefix also matches "https"; any other unknown card does nothing.
                if (value.startsWith("http")) WebActivity.start(activity, value);
                break;
        }
    }
}
