/*
 * Casts target by mode, so a target whose type does not match its mode fails at the cast.
 */
package dialog;

import android.view.KeyEvent;
import android.view.View;

/** OK/Enter on a slider closes its dialog: mode 0 BufferDialog, any other mode SliderDialog. */
public final class SliderKeyListener implements View.OnKeyListener {

    public final Object target;
    public final int mode;

    public SliderKeyListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Every other key returns false, so arrow keys still reach the slider and change its
        // value.
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) return false;
        // Closes on release only; the press is still consumed, so the OK down event does nothing
        // else.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (mode == 0) ((BufferDialog) target).dialog.dismiss();
            else ((SliderDialog) target).dialog.dismiss();
        }
        // Both the down and up events of OK/Enter are consumed.
        return true;
    }
}
