/*
 * Click handler for the player settings screen, keyed by mode. Mode 0 builds and wires a
 * text-input dialog that shows the value from ApiCallback.getUa(), a QR code and the local
 * server's address. Mode 1 cycles the exo_http index through the https labels and resets ExoUtil.
 * Mode 2 opens the buffer slider dialog. Any other mode hands the clicked view to toggleExoOption.
 */
package app.ui.handler;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;
import com.ystv.tv.R;

import dialog.BufferDialog;
import dialog.DialogEditorListener;
import dialog.DialogTextWatcher;
import dialog.DismissDialog;
import dialog.SliderChangeListener;
import dialog.SliderKeyListener;
import org.greenrobot.eventbus.EventBus;
import app.ui.listener.ActionClickListener;
import listener.ViewClickListener;
import player.ExoUtil;
import prefs.Preferences;
import server.LocalServer;
import util.QrCodeUtil;
import util.ResUtil;

/**
 * 播放器配置弹窗点击监听器
 */
public final class PlayerDialogClickListener implements View.OnClickListener {

    public final int mode;

    public final SettingPlayerActivity activity;

    public PlayerDialogClickListener(SettingPlayerActivity settingPlayerActivity, int mode) {
        this.mode = mode;
        this.activity = settingPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        // Used only by mode 1.
        int index;
        switch (mode) {

            case 0:
                SettingPlayerActivity settingPlayerActivity = activity;
                DismissDialog dismissDialog = new DismissDialog(settingPlayerActivity);
                WindowManager.LayoutParams params = dismissDialog.dialog.getWindow().getAttributes();
                // The dialog width is 55% of the screen width, truncated to int; e.g. a 1920 px
                // wide screen gives 1056.
                params.width = (int) (ResUtil.getScreenWidth() * 0.55f);
                dismissDialog.dialog.getWindow().setAttributes(params);
                // A dim amount of 0 leaves the screen behind the dialog undimmed.
                dismissDialog.dialog.getWindow().setDimAmount(0f);
                // DismissDialog serves as its own dismiss listener.
                dismissDialog.dialog.setOnDismissListener(dismissDialog);
                dismissDialog.dialog.show();
                String dep = api.ApiCallback.getUa();
                dismissDialog.binding.text.setText(dep);
                // The cursor goes after the last character, or to 0 when the value is null or
                // empty; TextUtils.isEmpty covers null, so dep.length() is never called on null.
                dismissDialog.binding.text.setSelection(TextUtils.isEmpty(dep) ? 0 : dep.length());
                // QR image of the address from getAddress(3), created at size 200.
                dismissDialog.binding.code.setImageBitmap(QrCodeUtil.create(LocalServer.Holder.INSTANCE.getAddress(3), 200, 0));
                // The full-width comma "，" in the formatted push_info text is replaced by a
                // newline, so each clause gets its own line.
                dismissDialog.binding.info.setText(ResUtil.getString(R.string.push_info, LocalServer.Holder.INSTANCE.getDisplayAddress(false)).replace("，", "\n"));
                // Registration keeps the dialog reachable from the default EventBus until it is
                // unregistered.
                EventBus.getDefault().register(dismissDialog);
                dismissDialog.binding.positive.setOnClickListener(new ViewClickListener(dismissDialog, 16));
                dismissDialog.binding.negative.setOnClickListener(new ActionClickListener(dismissDialog, 17));
                // The watcher is attached after setText above, so the initial text does not
                // trigger DialogTextWatcher.
                dismissDialog.binding.text.addTextChangedListener(new DialogTextWatcher(dismissDialog));
                dismissDialog.binding.text.setOnEditorActionListener(new DialogEditorListener(dismissDialog, 2));
                break;

            case 1:
                SettingPlayerActivity settingPlayerActivity2 = activity;
                index = api.ApiCallback.getHttp();
                // Cycles forward with wrap-around; with 3 labels, 0 becomes 1 and 2 becomes 0.
                index = index != settingPlayerActivity2.https.length - 1 ? index + 1 : 0;
                Preferences.put("exo_http", index);
                settingPlayerActivity2.binding.httpText.setText(settingPlayerActivity2.https[index]);
                // Runs after the new index is saved and its label shown.
                ExoUtil.reset();
                break;
            case 2:
                SettingPlayerActivity settingPlayerActivity3 = activity;
                BufferDialog bufferDialog = new BufferDialog(settingPlayerActivity3);
                // A transparent window background means only the dialog's own layout is drawn.
                bufferDialog.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                bufferDialog.dialog.show();
                int value = Preferences.getInt("exo_buffer", 0);
                // The stored value is clamped to 1..15; a missing preference defaults to 0 and
                // shows as 1, and 20 shows as 15.
                bufferDialog.binding.slider.setValue(Math.min(Math.max(value, 1), 15));
                // Listeners are added after setValue, so setting the initial value does not reach
                // SliderChangeListener.
                bufferDialog.binding.slider.addOnChangeListener(new SliderChangeListener(bufferDialog, 0));
                bufferDialog.binding.slider.setOnKeyListener(new SliderKeyListener(bufferDialog, 0));
                break;
            default:
                SettingPlayerActivity settingPlayerActivity4 = activity;
                // The clicked view is passed on, so this one mode can serve several option views.
                settingPlayerActivity4.toggleExoOption(v);
                break;
        }
    }
}
