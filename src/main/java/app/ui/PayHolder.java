/*
 * A shared holder, PayHolder.Holder.INSTANCE, keeps the payment dialog, its binding and listener;
 * dismiss closes a stored dialog and ignores a missing one.
 */
package app.ui;

import android.app.Dialog;

import app.tv.ui.DialogPaymentBinding;
import helper.ShareHelper;

public final class PayHolder {

    public static final class Holder {
        public static final PayHolder INSTANCE = new PayHolder();
    }

    public ShareHelper listener;
    public DialogPaymentBinding binding;
    public Dialog dialog;

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
