/*
 * Click handler that cycles player options on the settings screen. Mode 0 advances the scale
 * index, mode 1 advances the decode index of the current player, and any other mode flips the
 * caption flag. Each branch saves the new value and sets the matching label from the activity's
 * arrays.
 */
package app.ui.handler;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;

import prefs.Preferences;

/**
 * 播放器设置选择点击监听器
 */
public final class PlayerOptionClickListener implements View.OnClickListener {

    public final int mode;

    public final SettingPlayerActivity activity;

    public PlayerOptionClickListener(SettingPlayerActivity settingPlayerActivity, int mode) {
        this.mode = mode;
        this.activity = settingPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        int index;
        switch (mode) {
            case 0:
                SettingPlayerActivity settingPlayerActivity = activity;
                index = api.ApiCallback.getScale();
                // Wraps to 0 after the last label; with 4 scales, index 3 becomes 0.
                index = index != settingPlayerActivity.scales.length - 1 ? index + 1 : 0;
                Preferences.put("scale", index);
                settingPlayerActivity.binding.scaleText.setText(settingPlayerActivity.scales[index]);
                return;
            case 1:
                SettingPlayerActivity settingPlayerActivity2 = activity;
                index = api.ApiCallback.getPlayer();
                // Decode is read and written per player index, so the player from getPlayer
                // decides whose decode value is advanced.
                int decode = api.ApiCallback.getDecode(index);
                decode = decode != settingPlayerActivity2.decodes.length - 1 ? decode + 1 : 0;
                api.ApiCallback.putDecode(index, decode);
                settingPlayerActivity2.binding.decodeText.setText(settingPlayerActivity2.decodes[decode]);
                return;
            default:
                SettingPlayerActivity settingPlayerActivity3 = activity;
                // The negated current value is written, then the label comes from a second
                // isCaption() read: switches[1] when true, switches[0] when false.
                Preferences.put("caption", !api.ApiCallback.isCaption());
                settingPlayerActivity3.binding.captionText.setText(settingPlayerActivity3.switches[api.ApiCallback.isCaption() ? 1 : 0]);

        }

    }
}
