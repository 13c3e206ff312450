/*
 * Click handler for more options on the custom settings screen, selected by mode. Mode 0 cycles
 * quality, 1 cycles the home display, 2 cycles the parse mode, 3 cycles size, 4 steps playback
 * speed, and any other value toggles the home site lock. The index cycles read the current value
 * from ApiCallback, store the next index, and update the matching label from the activity's
 * options array. After last option the index wraps to 0. For quality and size, a RefreshEvent is
 * also posted on the default EventBus.
 */
package app.ui.handler;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.SettingCustomActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.ystv.tv.R;

import org.greenrobot.eventbus.EventBus;
import api.ApiCallback;
import cache.CacheUtil;
import app.tv.ui.PlaybackInfoBinding;
import dialog.ServiceDialog;
import event.RefreshEvent;
import app.ui.listener.ActionClickListener;
import listener.ViewClickListener;
import material.ConfirmDialogBuilder;
import prefs.Preferences;

public final class SettingCustomOptionClick implements View.OnClickListener {

    public final int mode;
    public final SettingCustomActivity activity;

    public SettingCustomOptionClick(SettingCustomActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int next = 0;
        switch (this.mode) {
            case 0:
                SettingCustomActivity settingCustomActivity = this.activity;
                int quality = ApiCallback.getQuality();
                if (quality != settingCustomActivity.qualityOptions.length - 1) {
                    next = quality + 1;
                }
                Preferences.put("quality", next);
                settingCustomActivity.binding.qualityText.setText(settingCustomActivity.qualityOptions[next]);
                // RefreshEvent 2 is posted only after the new quality is stored, so a subscriber
                // that reads the preference sees the new value.
                EventBus.getDefault().post(new RefreshEvent(2));
                return;
            case 1:
                SettingCustomActivity settingCustomActivity2 = this.activity;
                int decode = ApiCallback.getHomeDisplay();
                // The home display only changes when the cached app_e value is something other
                // than the string false. When that value is missing, the default of false applies
                // and the click does nothing.
                if (!CacheUtil.get("app_e", "false").equals("false")) {
                    if (decode != settingCustomActivity2.decodeOptions.length - 1) {
                        next = decode + 1;
                    }
                    ApiCallback.putHomeDisplay(next);
                    settingCustomActivity2.binding.decodeText.setText(settingCustomActivity2.decodeOptions[next]);
                    // Display 0 turns the home menu on and display 1 turns it off. Any other index
                    // leaves the menu setting as it was.
                    if (ApiCallback.getHomeDisplay() == 0) {
                        ApiCallback.putHomeMenu(true);
                    } else if (ApiCallback.getHomeDisplay() == 1) {
                        ApiCallback.putHomeMenu(false);
                    }
                    // The new display value is already saved at this point. The dialog only offers
                    // a restart through RestartListener, and declining keeps the saved value.
                    ConfirmDialogBuilder builder = new ConfirmDialogBuilder(settingCustomActivity2, 0);
                    builder.title(R.string.dialog_restart_app);
                    builder.message(R.string.dialog_restart_app_tip);
                    builder.setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new RestartListener(settingCustomActivity2)).display();
                    return;
                }
                return;
            case 2:
                SettingCustomActivity settingCustomActivity3 = this.activity;
                int parse = ApiCallback.getParseWebview();
                if (parse != settingCustomActivity3.parseOptions.length - 1) {
                    next = parse + 1;
                }
                ApiCallback.putParseWebview(next);
                settingCustomActivity3.binding.parseText.setText(settingCustomActivity3.parseOptions[next]);
                // The second option needs the X5 kernel; offer it when it is not installed yet
                if (next == 1 && QbSdk.getTbsVersion(App.context) <= 0) {
                    ServiceDialog serviceDialog = new ServiceDialog(settingCustomActivity3);
                    View root = LayoutInflater.from(settingCustomActivity3).inflate(R.layout.dialog_x5webview, null, false);
                    // id tracks the view currently being looked up. If a lookup returns null, the
                    // exception below names that first missing view.
                    int id = R.id.cancel;
                    TextView cancel = ViewBindings.findChildViewById(root, R.id.cancel);
                    if (cancel != null) {
                        id = R.id.confirm;
                        TextView confirm = ViewBindings.findChildViewById(root, R.id.confirm);
                        if (confirm != null) {
                            id = R.id.desc;
                            TextView desc = ViewBindings.findChildViewById(root, R.id.desc);
                            if (desc != null) {
                                id = R.id.title;
                                TextView title = ViewBindings.findChildViewById(root, R.id.title);
                                if (title != null) {
                                    // The binding is built only after all four views are found.
                                    // Then the confirm and second-label listeners are attached,
                                    // and a dialog is created and shown.
                                    serviceDialog.binding = new PlaybackInfoBinding((LinearLayout) root, cancel, confirm, desc, title);
                                    confirm.setOnClickListener(new ViewClickListener(serviceDialog, 17));
                                    serviceDialog.binding.durationLabel.setOnClickListener(new ActionClickListener(serviceDialog, 18));
                                    ConfirmDialogBuilder builder = new ConfirmDialogBuilder(serviceDialog.activity, 0).setView(serviceDialog.binding.getRoot());
                                    // Cancelable is false, so the dialog is not meant to close on
                                    // back or an outside touch.
                                    builder.params.cancelable = false;
                                    serviceDialog.dialog = builder.create();
                                    serviceDialog.dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                    String resourceName = root.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return;
            case 3:
                SettingCustomActivity settingCustomActivity4 = this.activity;
                int parse2 = ApiCallback.getSize();
                if (parse2 != settingCustomActivity4.sizeOptions.length - 1) {
                    next = parse2 + 1;
                }
                Preferences.put("size", next);
                settingCustomActivity4.binding.sizeText.setText(settingCustomActivity4.sizeOptions[next]);
                EventBus.getDefault().post(new RefreshEvent(6));
                return;
            case 4:
                SettingCustomActivity settingCustomActivity5 = this.activity;
                float save = ApiCallback.getPlaySpeed();
                // Speed steps by 0.1 below 2.0 and by 1.0 from 2.0 up, capped at 5.0, and wraps to
                // 0.2 at 5.0 or more. For example, 1.9 becomes 2.0, 2.0 becomes 3.0, and 4.5
                // becomes 5.0.
                if (save >= 5.0f) {
                    save = 0.2f;
                } else {
                    save = Math.min(save + (save >= 2.0f ? 1.0f : 0.1f), 5.0f);
                }
                Preferences.put("play_speed", save);
                settingCustomActivity5.binding.speedText.setText(settingCustomActivity5.getSpeedText());
                return;
            default:
                SettingCustomActivity settingCustomActivity6 = this.activity;
                // Flips the stored lock and reads it back for the label, in the same way as the
                // aggregated search toggle.
                Preferences.put("home_site_lock", !ApiCallback.isHomeSiteLock());
                settingCustomActivity6.binding.homeSiteLockText.setText(settingCustomActivity6.getSwitchText(ApiCallback.isHomeSiteLock()));
                return;
        }
    }
}
