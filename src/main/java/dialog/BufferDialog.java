/*
 * Inflates the buffer layout, keeps its slider in a small binding, and wraps the layout in an
 * AlertDialog that is created here but not shown. The activity field keeps the settings screen
 * reachable from the dialog.
 */
package dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.slider.Slider;
import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;
import com.ystv.tv.R;

/** The EXO buffer slider (1..15). */
public final class BufferDialog {

    public final SettingPlayerActivity activity;
    public final Binding binding;
    public final AlertDialog dialog;

    public BufferDialog(SettingPlayerActivity activity) {
        this.activity = activity;
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_buffer, null, false);
        binding = new Binding(root);
        // create builds the dialog without showing it, so the caller has to call show on dialog.
        dialog = new AlertDialog.Builder(activity).setView(root).create();
    }

    public static final class Binding {
        public final Slider slider;

        Binding(View root) {
            slider = root.findViewById(R.id.slider);
        }
    }
}
