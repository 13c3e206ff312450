/*
 * target must be a DismissDialog whose binding has a positive button, because the cast happens on
 * every done press.
 */
package dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's done action on the text dialog's field presses its positive button. */
public final class DialogEditorListener implements TextView.OnEditorActionListener {

    public final Object target;
    public final int mode;

    public DialogEditorListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any other action returns false, so the text field handles it itself.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false;
        ((DismissDialog) target).binding.positive.performClick();
        // Returning true marks the done action as consumed.
        return true;
    }
}
