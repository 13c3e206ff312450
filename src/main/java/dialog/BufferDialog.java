package dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.slider.Slider;
import com.ystv.tv.R;

/**
 * The EXO buffer slider (1..15); SliderChangeListener mode 0 stores "exo_buffer".
 */
public final class BufferDialog {

    public final Activity activity;
    public final Binding binding;
    public final AlertDialog dialog;

    public BufferDialog(Activity activity) {
        this.activity = activity;
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_buffer, null, false);
        binding = new Binding(root);
        dialog = new AlertDialog.Builder(activity).setView(root).create();
    }

    public static final class Binding {
        public final Slider slider;

        Binding(View root) {
            slider = root.findViewById(R.id.slider);
        }
    }
}
