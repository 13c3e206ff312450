/*
 * A bottom sheet offering one row for choosing a subtitle file; a click goes to
 * ActionClickListener with code 16 and this sheet. startForResult lets that code start an activity
 * whose result returns to this sheet. onActivityResult turns the returned URI into a subtitle for
 * the VideoActivity's players and closes the sheet.
 */
package dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.ystv.tv.R;

import app.ui.listener.ActionClickListener;

public class SubtitleDialog extends BottomSheetDialogFragment {

    public interface Host {
    }

    /** Not kept when the sheet is restored after its screen is recreated, so a restored sheet uses the system picker. */
    public Host host;
    public Dialog parent;

    public static SubtitleDialog create(Host host) {
        SubtitleDialog dialog = new SubtitleDialog();
        dialog.host = host;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The created Dialog is kept in parent as well as returned.
        return parent = super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView choose = new TextView(inflater.getContext());
        choose.setText(R.string.video_subtitle_file);
        choose.setPadding(32, 32, 32, 32);
        choose.setOnClickListener(new ActionClickListener(this, 16));
        return choose;
    }

    public void startForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 9999 with a data URI is handled; a cancelled pick with no data leaves
        // the sheet open.
        if (requestCode != 9999 || data == null || data.getData() == null) return;
        ((VideoActivity) requireActivity()).players.setSubtitle(bean.Subtitle.from(data.getData().toString()));
        // Closes only after the subtitle has been set.
        dismiss();
    }
}
