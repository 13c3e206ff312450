/*
 * Holds an activity, plus a binding and dialog that are set from outside. confirm() dismisses the
 * dialog if one has been set and does nothing while it is null.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;

import app.tv.ui.PlaybackInfoBinding;

public final class ServiceDialog {

    public final Activity activity;
    public PlaybackInfoBinding binding;
    public Dialog dialog;

    public ServiceDialog(Activity activity) {
        this.activity = activity;
    }

    public void confirm() {
        if (dialog != null) dialog.dismiss();
    }
}
