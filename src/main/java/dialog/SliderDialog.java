/*
 * Inflates the slider layout for the danmu settings screen and wraps it in a dialog that is
 * created but not shown here. The SettingDanmuActivity is kept so the slider listeners can update
 * its size label.
 */
package dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lvdoui6.android.tv.ui.activity.SettingDanmuActivity;
import com.ystv.tv.R;

/** The danmu size slider (0.5..2.0). */
public final class SliderDialog {

    public final SettingDanmuActivity activity;
    public final Binding binding;
    public final AlertDialog dialog;

    public SliderDialog(SettingDanmuActivity activity) {
        this.activity = activity;
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_slider, null, false);
        binding = new Binding(root);
        dialog = new AlertDialog.Builder(activity).setView(root).create();
    }

    public static final class Binding {
        public final View slider;

        Binding(View root) {
            slider = root.findViewById(R.id.slider);
        }
    }
}
