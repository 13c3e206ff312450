package dialog;

import android.view.KeyEvent;
import android.view.View;

/**
 * OK/Enter on a slider closes its dialog (the value is already stored): mode 0 BufferDialog,
 * any other mode SliderDialog.
 */
public final class SliderKeyListener implements View.OnKeyListener {

    public final Object target;
    public final int mode;

    public SliderKeyListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean enter = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
        if (!enter) return false;
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (mode == 0) ((BufferDialog) target).dialog.dismiss();
            else ((SliderDialog) target).dialog.dismiss();
        }
        return true;
    }
}
