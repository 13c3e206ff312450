/*
 * Dialog click handler that starts HomeActivity in a new, cleared task and then finishes the
 * settings activity together with the activities below it in its task that share its affinity.
 */
package app.ui.handler;

import android.content.DialogInterface;
import android.content.Intent;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.SettingCustomActivity;

/** The restart prompt's positive button: starts the app anew from its home screen. */
public final class RestartListener implements DialogInterface.OnClickListener {

    public final SettingCustomActivity activity;

    public RestartListener(SettingCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NEW_TASK with CLEAR_TASK drops the old back stack before HomeActivity starts, so Back
        // cannot return to stale screens.
        activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finishAffinity();
    }
}
