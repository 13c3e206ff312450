package dialog;

import com.google.android.material.slider.Slider;
import com.lvdoui6.android.tv.ui.activity.SettingDanmuActivity;
import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;

import prefs.Preferences;

/**
 * Stores a slider's value as it moves: mode 0 the EXO buffer (BufferDialog), any other mode the
 * danmu size (SliderDialog); the screen behind shows the new value.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {

    public final Object target;
    public final int mode;

    public SliderChangeListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (mode == 0) {
            Preferences.put("exo_buffer", Math.round(value));
            BufferDialog dialog = (BufferDialog) target;
            if (dialog.activity instanceof SettingPlayerActivity) ((SettingPlayerActivity) dialog.activity).refreshView();
        } else {
            Preferences.put("danmu_size", Math.round(value * 10) / 10f);
            SliderDialog dialog = (SliderDialog) target;
            if (dialog.activity instanceof SettingDanmuActivity) ((SettingDanmuActivity) dialog.activity).setSizeText();
        }
    }
}
