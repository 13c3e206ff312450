// Stand-in for Material's MaterialAlertDialogBuilder under the name the app uses (title/message/display, params.cancelable).
package material;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ConfirmDialogBuilder extends MaterialAlertDialogBuilder {
    public final Params params = new Params();

    public static final class Params {
        public boolean cancelable = true;
    }

    public ConfirmDialogBuilder(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    public ConfirmDialogBuilder title(int titleId) {
        setTitle(titleId);
        return this;
    }

    public ConfirmDialogBuilder message(int messageId) {
        setMessage(messageId);
        return this;
    }

    @Override
    public ConfirmDialogBuilder setView(View view) {
        super.setView(view);
        return this;
    }

    @Override
    public ConfirmDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        return this;
    }

    @Override
    public ConfirmDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public ConfirmDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    @Override
    public AlertDialog create() {
        super.setCancelable(params.cancelable);
        return super.create();
    }

    public AlertDialog display() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
