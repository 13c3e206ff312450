/*
 * Long-press handler shared by several screens, with the target type fixed by mode. Mode 0 expects
 * the live screen, 1 the custom settings screen, 2 a history manager, 3 a keep adapter, and any
 * other value a record presenter. Each case casts target, and for modes 2 and up also its
 * listener, to the expected type, so a wrong pairing fails with ClassCastException.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.HistoryActivity;
import com.lvdoui6.android.tv.ui.activity.KeepActivity;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;
import com.lvdoui6.android.tv.ui.activity.SettingCustomActivity;
import com.ystv.tv.R;

import adapter.HistoryManager;
import adapter.KeepAdapter;
import databinding.LiveInfoBinding;
import fragment.RecordFragment;
import material.ConfirmDialogBuilder;
import prefs.Preferences;
import presenter.RecordPresenter;
import util.IntentUtil;

public final class MenuLongClick implements View.OnLongClickListener {

    public final int mode;
    public final Object target;

    public MenuLongClick(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled = true;
        switch (this.mode) {
            case 0:
                LiveActivity liveActivity = (LiveActivity) this.target;
                // With no player source there is nothing to hand off. In that case false is
                // returned, so the long press is not consumed.
                if (liveActivity.players.isEmpty()) {
                    handled = false;
                } else {
                    // Builds an ACTION_VIEW intent for the current stream URI with a video MIME
                    // type, adding the player's headers and the shown title as extras. It then
                    // opens a chooser so another app can play the stream, with the new-task flag
                    // and read-URI permission attached.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("headers", liveActivity.players.getHeaders());
                    intent.putExtra("title", ((LiveInfoBinding) liveActivity.binding.info).titleText.getText());
                    intent.setDataAndType(liveActivity.players.getUri(), "video/*");
                    liveActivity.startActivity(IntentUtil.chooser(intent));
                }
                return handled;
            case 1:
                SettingCustomActivity settingCustomActivity = (SettingCustomActivity) this.target;
                // A long press restores the default speed of 1.0, then refreshes the label from
                // the stored value.
                Preferences.put("play_speed", 1.0f);
                settingCustomActivity.binding.speedText.setText(settingCustomActivity.getSpeedText());
                return true;
            case 2:
                ((HistoryActivity) ((HistoryManager) this.target).listener).adapter.setDeleteMode(true);
                return true;
            case 3:
                ((KeepActivity) ((KeepAdapter) this.target).listener).adapter.setDeleteMode(true);
                return true;
            default:
                RecordFragment recordFragment = (RecordFragment) ((RecordPresenter) this.target).listener;
                // The first long press turns on delete mode. A long press while already deleting
                // asks for confirmation, and the positive button runs DeleteRecordListener with
                // mode 3.
                if (recordFragment.adapter.deleting) {
                    ConfirmDialogBuilder builder = new ConfirmDialogBuilder(recordFragment.getDialogContext(), 0);
                    builder.title(R.string.dialog_delete_record);
                    builder.message(R.string.dialog_delete_history);
                    builder.setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new DeleteRecordListener(recordFragment, 3)).display();
                } else {
                    recordFragment.setDeleting(true);
                }
                return true;
        }
    }
}
