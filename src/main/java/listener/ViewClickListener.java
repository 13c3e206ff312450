package listener;

import android.view.View;

import dialog.DismissDialog;
import dialog.ServiceDialog;
import prefs.Preferences;

/** Confirm buttons: mode 16 stores the text dialog's text as "ua" and closes it; others close the X5 dialog. */
public final class ViewClickListener implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public ViewClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The target's type must match the mode, or the cast fails. The text is trimmed before it
        // is stored.
        if (mode == 16) {
            DismissDialog dialog = (DismissDialog) target;
            Preferences.put("ua", dialog.binding.text.getText().toString().trim());
            dialog.dialog.dismiss();
            return;
        }
        ((ServiceDialog) target).dialog.dismiss();
    }
}
