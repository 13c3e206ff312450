/*
 * Click handler for the custom settings screen, picking an action by mode. Mode 0 toggles
 * aggregated search, modes 1 and 3 open selection dialogs, mode 2 asks to reset the app, mode 4
 * cycles the fullscreen menu key, and any other value cycles the small-window back key. Toggles
 * and cycles read the current value through ApiCallback, write the new one under a Preferences
 * key, and then refresh the matching label. The cycles wrap to 0 after the last index of the
 * activity's option array.
 */
package app.ui.handler;

import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lvdoui6.android.tv.ui.activity.SettingCustomActivity;
import com.lvdoui6.android.tv.ui.custom.CustomRecyclerView;
import com.ystv.tv.R;

import api.ApiCallback;
import dialog.ItemSelectDialog;
import dialog.ListSelectDialog;
import helper.SpaceDecoration;
import material.ConfirmDialogBuilder;
import prefs.Preferences;
import tasks.FocusTask;
import tasks.SelectTask;
import util.ResUtil;

public final class SettingCustomClick implements View.OnClickListener {

    public final int mode;
    public final SettingCustomActivity activity;

    public SettingCustomClick(SettingCustomActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int next = 0;
        switch (this.mode) {
            case 0:
                SettingCustomActivity settingCustomActivity = this.activity;
                // The stored flag is flipped first and then read back for the label, so the label
                // shows the new state.
                Preferences.put("aggregated_search", !ApiCallback.isAggregatedSearch());
                settingCustomActivity.binding.aggregatedSearchText.setText(settingCustomActivity.getSwitchText(ApiCallback.isAggregatedSearch()));
                return;
            case 1:
                SettingCustomActivity settingCustomActivity2 = this.activity;
                // Sets up the dialog's recycler as a single-column grid with 16 spacing between
                // items and no item animations. SelectTask is then posted to the recycler, so it
                // runs on a later pass of the main thread rather than during this setup.
                ListSelectDialog listDialog = new ListSelectDialog(settingCustomActivity2);
                ((CustomRecyclerView) listDialog.binding.recycler).setAdapter(listDialog.adapter);
                ((CustomRecyclerView) listDialog.binding.recycler).setHasFixedSize(true);
                ((CustomRecyclerView) listDialog.binding.recycler).setItemAnimator(null);
                ((CustomRecyclerView) listDialog.binding.recycler).addItemDecoration(new SpaceDecoration(1, 16));
                ((CustomRecyclerView) listDialog.binding.recycler).setLayoutManager(new GridLayoutManager(listDialog.dialog.getContext(), 1));
                ((CustomRecyclerView) listDialog.binding.recycler).post(new SelectTask(listDialog, 21));
                WindowManager.LayoutParams attributes = listDialog.dialog.getWindow().getAttributes();
                // The factor 0 * 0.2f + 0.4f evaluates to 0.4. On a screen 1920 pixels wide, the
                // dialog is therefore 768 pixels wide.
                attributes.width = (int) (ResUtil.getScreenWidth() * (0 * 0.2f + 0.4f));
                listDialog.dialog.getWindow().setAttributes(attributes);
                // A dim amount of 0 leaves the screen behind the dialog undimmed.
                listDialog.dialog.getWindow().setDimAmount(0.0f);
                listDialog.dialog.show();
                return;
            case 2:
                SettingCustomActivity settingCustomActivity3 = this.activity;
                ConfirmDialogBuilder builder = new ConfirmDialogBuilder(settingCustomActivity3, 0);
                builder.title(R.string.dialog_reset_app);
                builder.message(R.string.dialog_reset_app_data);
                // The reset runs only from the positive button, through DeleteRecordListener with
                // mode 1. The negative button is given no listener.
                builder.setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new DeleteRecordListener(settingCustomActivity3, 1)).display();
                return;
            case 3:
                SettingCustomActivity settingCustomActivity4 = this.activity;
                ItemSelectDialog itemDialog = new ItemSelectDialog(settingCustomActivity4);
                ((CustomRecyclerView) itemDialog.binding.recycler).setAdapter(itemDialog.adapter);
                ((CustomRecyclerView) itemDialog.binding.recycler).setHasFixedSize(true);
                ((CustomRecyclerView) itemDialog.binding.recycler).setItemAnimator(null);
                ((CustomRecyclerView) itemDialog.binding.recycler).addItemDecoration(new SpaceDecoration(1, 16));
                ((CustomRecyclerView) itemDialog.binding.recycler).setLayoutManager(new GridLayoutManager(itemDialog.dialog.getContext(), 1));
                ((CustomRecyclerView) itemDialog.binding.recycler).post(new FocusTask(itemDialog, 24));
                // Only show the dialog when there is something to choose from
                if (itemDialog.adapter.getItemCount() != 0) {
                    WindowManager.LayoutParams attributes2 = itemDialog.dialog.getWindow().getAttributes();
                    // The item dialog takes 40% of the screen width, the same share as the list
                    // dialog.
                    attributes2.width = (int) (ResUtil.getScreenWidth() * 0.4f);
                    itemDialog.dialog.getWindow().setAttributes(attributes2);
                    itemDialog.dialog.getWindow().setDimAmount(0.0f);
                    itemDialog.dialog.show();
                    return;
                }
                return;
            case 4:
                SettingCustomActivity settingCustomActivity5 = this.activity;
                int current = ApiCallback.getFullscreenMenuKey();
                // With three options, a stored value of 2 wraps to 0 and a value of 0 becomes 1.
                // The new index is saved before the label is read from the options array at that
                // index.
                if (current != settingCustomActivity5.fullscreenMenuKeyOptions.length - 1) {
                    next = current + 1;
                }
                Preferences.put("fullscreen_menu_key", next);
                settingCustomActivity5.binding.fullscreenMenuKeyText.setText(settingCustomActivity5.fullscreenMenuKeyOptions[next]);
                return;
            default:
                SettingCustomActivity settingCustomActivity6 = this.activity;
                int current2 = ApiCallback.getSmallWindowBackKey();
                // Follows the same wrap rule as the fullscreen menu key, but stores its value
                // under small_window_back_key.
                if (current2 != settingCustomActivity6.smallWindowBackKeyOptions.length - 1) {
                    next = current2 + 1;
                }
                Preferences.put("small_window_back_key", next);
                settingCustomActivity6.binding.smallWindowBackKeyText.setText(settingCustomActivity6.smallWindowBackKeyOptions[next]);
                return;
        }
    }
}
