/*
 * Click handler for the simpler player settings. Mode 0 opens the speed dialog, mode 1 cycles the
 * flag index, mode 2 cycles the selected player and refreshes its labels and the view, and any
 * other mode passes the clicked view to toggleOption.
 */
package app.ui.handler;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;

import dialog.SpeedDialog;
import prefs.Preferences;

/**
 * 播放器简单配置点击监听器
 */
public final class PlayerSettingClickListener implements View.OnClickListener {

    public final int mode;

    public final SettingPlayerActivity activity;

    public PlayerSettingClickListener(SettingPlayerActivity settingPlayerActivity, int mode) {
        this.mode = mode;
        this.activity = settingPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        int index;
        switch (mode) {
            case 0:
                SettingPlayerActivity settingPlayerActivity = activity;
                new SpeedDialog(settingPlayerActivity).show();
                return;
            case 1:
                SettingPlayerActivity settingPlayerActivity2 = activity;
                index = api.ApiCallback.getFlag();
                // Forward cycle with wrap-around; with 2 flags, 0 becomes 1 and 1 becomes 0.
                index = index != settingPlayerActivity2.flags.length - 1 ? index + 1 : 0;
                Preferences.put("flag", index);
                settingPlayerActivity2.binding.flagText.setText(settingPlayerActivity2.flags[index]);
                return;
            case 2:
                SettingPlayerActivity settingPlayerActivity3 = activity;
                index = api.ApiCallback.getPlayer();
                // Same wrap rule over the players labels.
                index = index != settingPlayerActivity3.players.length - 1 ? index + 1 : 0;
                api.ApiCallback.putPlayer(index);
                settingPlayerActivity3.binding.playerText.setText(settingPlayerActivity3.players[index]);
                // The decode label is reloaded for the new player because decode is stored per
                // player index; without this it would still show the previous player's value.
                settingPlayerActivity3.binding.decodeText.setText(settingPlayerActivity3.decodes[api.ApiCallback.getDecode(index)]);
                // refreshView runs last, after the stored player and both labels are updated.
                settingPlayerActivity3.refreshView();
                return;
            default:
                SettingPlayerActivity settingPlayerActivity4 = activity;
                // The clicked view is passed on, so one listener mode can serve several toggle
                // views.
                settingPlayerActivity4.toggleOption(v);
        }
    }
}
