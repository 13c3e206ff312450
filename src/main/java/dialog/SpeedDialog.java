/*
 * Speed chooser whose host activity must implement Listener. The slider starts at the stored
 * value, and the confirm button goes to DialogClickListener with this dialog and code 13.
 */
package dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.slider.Slider;
import com.ystv.tv.R;

import app.ui.listener.DialogClickListener;
import prefs.Preferences;

/** The speed slider (2x..5x, stored as "speed"); its button is DialogClickListener 13. */
public final class SpeedDialog {

    public interface Listener {
        void apply(int speed);
    }

    public final Listener listener;
    public final Binding binding;
    public final AlertDialog dialog;

    public SpeedDialog(Activity activity) {
        // An activity that does not implement Listener makes this cast throw ClassCastException.
        listener = (Listener) activity;
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_speed, null, false);
        binding = new Binding(root);
        dialog = new AlertDialog.Builder(activity).setView(root).create();
        binding.confirm.setOnClickListener(new DialogClickListener(this, 13));
    }

    public void show() {
        ((Slider) binding.slider).setValue(Math.min(Math.max(Preferences.getInt("speed", 3), 2), 5));
        dialog.show();
        // Focus moves to the slider after showing, so the D-pad changes it directly.
        binding.slider.requestFocus();
    }

    public static final class Binding {
        public final View slider, confirm;

        Binding(View root) {
            slider = root.findViewById(R.id.slider);
            confirm = root.findViewById(R.id.confirm);
        }
    }
}
