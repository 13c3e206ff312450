/*
 * Runs the cleanup picked by mode when the dialog is confirmed.
 */
package app.ui.handler;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdoui6.android.tv.ui.activity.HistoryActivity;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;

import cache.CacheUtil;
import fragment.RecordFragment;
import prefs.Preferences;

/** The confirm button of a clearing dialog: 0 all history, 1 app reset, else the keyword records. */
public final class DeleteRecordListener implements DialogInterface.OnClickListener {

    /**
     * Must be a HistoryActivity for mode 0, an Activity for mode 1 and a RecordFragment otherwise,
     * or the cast throws on click.
     */
    public final Object target;
    public final int mode;

    public DeleteRecordListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ((HistoryActivity) target).clear();
                break;
            case 1:
                Activity activity = (Activity) target;
                // The database, cache and preferences are all cleared, with commit writing
                // preferences synchronously, before the new home screen starts from an empty
                // state.
                AppDatabase.get().clear();
                CacheUtil.clear();
                Preferences.get().edit().clear().commit();
                // NEW_TASK with CLEAR_TASK drops the old back stack, so no earlier screen survives
                // the reset.
                activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                break;
            default:
                ((RecordFragment) target).clear();
                break;
        }
    }
}
