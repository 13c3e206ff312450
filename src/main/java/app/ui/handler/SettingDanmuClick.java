/*
 * Click handler for the danmu settings screen. Mode 0 opens a slider dialog for the danmu size,
 * and any other mode cycles the danmu speed option. The speed index is stored under danmu_speed
 * and shown from the activity's speedOptions array, wrapping to 0 after the last entry.
 */
package app.ui.handler;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.lvdoui6.android.tv.ui.activity.SettingDanmuActivity;

import api.ApiCallback;
import dialog.SliderChangeListener;
import dialog.SliderDialog;
import dialog.SliderKeyListener;
import prefs.Preferences;

public final class SettingDanmuClick implements View.OnClickListener {

    public final int mode;
    public final SettingDanmuActivity activity;

    public SettingDanmuClick(SettingDanmuActivity settingDanmuActivity, int mode) {
        this.mode = mode;
        this.activity = settingDanmuActivity;
    }

    @Override
    public final void onClick(View view) {
        int next = 0;
        switch (this.mode) {
            case 0:
                SettingDanmuActivity settingDanmuActivity = this.activity;
                SliderDialog sliderDialog = new SliderDialog(settingDanmuActivity);
                // The window background is made transparent and the dialog is shown before the
                // slider gets its value and listeners.
                sliderDialog.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                sliderDialog.dialog.show();
                ((Slider) sliderDialog.binding.slider).setValue(ApiCallback.getDanmuSize());
                ((Slider) sliderDialog.binding.slider).addOnChangeListener(new SliderChangeListener(sliderDialog, 1));
                ((Slider) sliderDialog.binding.slider).setOnKeyListener(new SliderKeyListener(sliderDialog, 1));
                return;
            default:
                SettingDanmuActivity settingDanmuActivity2 = this.activity;
                int parse = ApiCallback.getDanmuSpeed();
                if (parse != settingDanmuActivity2.speedOptions.length - 1) {
                    next = 1 + parse;
                }
                Preferences.put("danmu_speed", next);
                settingDanmuActivity2.binding.speedText.setText(settingDanmuActivity2.speedOptions[next]);
                return;
        }
    }
}
