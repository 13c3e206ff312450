package listener;

import android.view.View;

import dialog.DismissDialog;
import dialog.ServiceDialog;
import prefs.Preferences;

/**
 * Confirm buttons: mode 16 stores the text dialog's trimmed text as "ua" and closes it; any other
 * mode confirms the X5 kernel dialog.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public ViewClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 16) {
            DismissDialog dialog = (DismissDialog) target;
            Preferences.put("ua", dialog.binding.text.getText().toString().trim());
            dialog.dialog.dismiss();
            return;
        }
        ServiceDialog dialog = (ServiceDialog) target;
        dialog.dialog.dismiss();
    }
}
