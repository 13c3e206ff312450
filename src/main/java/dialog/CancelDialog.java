/*
 * Shows a message dialog at once with a single cancel button, whose click goes to an
 * ActionClickListener built from this object and 14.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.ui.listener.ActionClickListener;

public class CancelDialog {

    public final AlertDialog dialog;

    public CancelDialog(Context context, CharSequence message) {
        dialog = new AlertDialog.Builder(context).setMessage(message).setNegativeButton(android.R.string.cancel, null).create();
        dialog.show();
        // getButton returns null until show has run, and setting this listener replaces the
        // button's default dismiss on click.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ActionClickListener(this, 14));
    }
}
