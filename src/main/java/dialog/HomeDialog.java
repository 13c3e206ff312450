/*
 * Builds a dialog that shows a message with retry and exit buttons. The buttons delegate to
 * ActionClickListener and DialogClickListener, each given this dialog and a numeric code. show()
 * displays it.
 */
package dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.listener.ActionClickListener;
import app.ui.listener.DialogClickListener;

import com.ystv.tv.R;

public final class HomeDialog {

    public final Object callback;
    public final AlertDialog dialog;

    public HomeDialog(Activity activity, Object callback, String message) {
        this.callback = callback;
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_home, null, false);
        ((TextView) root.findViewById(R.id.text)).setText(message);
        root.findViewById(R.id.retry).setOnClickListener(new ActionClickListener(this, 11));
        root.findViewById(R.id.exit).setOnClickListener(new DialogClickListener(this, 12));
        // With setCancelable(false), the back key and outside touches cannot close it, so only the
        // buttons can.
        dialog = new AlertDialog.Builder(activity).setView(root).setCancelable(false).create();
    }

    public void show() {
        dialog.show();
    }
}
