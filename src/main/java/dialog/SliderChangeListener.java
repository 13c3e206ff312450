package dialog;

import com.google.android.material.slider.Slider;

import prefs.Preferences;

/** Stores a slider's value as it moves: mode 0 the EXO buffer, any other mode the danmu size. */
public final class SliderChangeListener implements Slider.OnChangeListener {

    public final Object target;
    public final int mode;

    public SliderChangeListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // target must match mode, BufferDialog for 0 and SliderDialog otherwise; a mismatched pair
        // throws ClassCastException.
        if (mode == 0) {
            // The buffer is stored as a whole number, so 3.6 becomes 4.
            Preferences.put("exo_buffer", Math.round(value));
            ((BufferDialog) target).activity.refreshView();
        } else {
            // The size keeps one decimal: 1.26 gives round(12.6) = 13, which is stored as 1.3.
            Preferences.put("danmu_size", Math.round(value * 10) / 10f);
            ((SliderDialog) target).activity.setSizeText();
        }
    }
}
