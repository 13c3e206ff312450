/*
 * Builds the User-Agent text dialog from the dialog_text layout and keeps its views in Binding;
 * the AlertDialog is created here but shown elsewhere. A RefreshEvent of type PUSH, delivered on
 * the main thread, replaces whatever is in the field. refresh() redraws the QR image. Dismissal
 * stops event delivery and asks the owning settings activity to redraw.
 */
package dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;
import com.ystv.tv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.RefreshEvent;
import helper.ScrollHelper;
import server.LocalServer;
import util.QrCodeUtil;

/**
 * The User-Agent text dialog: typed on the TV or pushed from a phone through the local server,
 * whose address the QR code holds; a click on the QR redraws it.
 */
public final class DismissDialog implements DialogInterface.OnDismissListener, ScrollHelper.Owner {

    public final SettingPlayerActivity activity;
    public final Binding binding;
    public final AlertDialog dialog;

    public DismissDialog(SettingPlayerActivity activity) {
        this.activity = activity;
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_text, null, false);
        binding = new Binding(root);
        dialog = new MaterialAlertDialogBuilder(activity).setView(root).create();
        // The dialog is handed over as a ScrollHelper.Owner together with the QR image; as that
        // Owner it supplies refresh() below, which rebuilds the code.
        new ScrollHelper(this, binding.code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Every other event type is ignored, so only pushed text can overwrite what was typed.
        if (event.type != RefreshEvent.PUSH) return;
        binding.text.setText(event.text);
        // Puts the cursor after the pushed text, e.g. after "abc" the selection index is 3, so
        // further typing appends instead of inserting at the start.
        binding.text.setSelection(event.text.length());
    }

    @Override
    public void refresh() {
        // Rebuilt from the server's current address on each call, so a changed address appears on
        // the next redraw.
        binding.code.setImageBitmap(QrCodeUtil.create(LocalServer.Holder.INSTANCE.getAddress(3), 200, 0));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Once closed, the dialog stops receiving events. refreshView lets the activity show the
        // value that may have changed.
        EventBus.getDefault().unregister(this);
        activity.refreshView();
    }

    public static final class Binding {
        public final EditText text;
        public final ImageView code;
        public final TextView info, positive, negative;

        Binding(View root) {
            text = root.findViewById(R.id.text);
            code = root.findViewById(R.id.code);
            info = root.findViewById(R.id.info);
            positive = root.findViewById(R.id.positive);
            negative = root.findViewById(R.id.negative);
        }
    }
}
