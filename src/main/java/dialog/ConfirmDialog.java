/*
 * Shows a message dialog at once with a single OK button, whose click goes to an
 * ActionClickListener built from this object and 13.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.ui.listener.ActionClickListener;

public class ConfirmDialog {

    public final AlertDialog dialog;

    public ConfirmDialog(Context context, CharSequence message) {
        dialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
        dialog.show();
        // getButton only works after show, and the listener set here replaces the button's default
        // dismiss on click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 13));
    }
}
