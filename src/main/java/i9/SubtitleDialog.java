package i9;

import android.app.Activity;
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
import com.lvdoui6.android.tv.player.Players;
import com.ystv.tv.R;

import app.ui.listener.ActionClickListener;
import bean.Subtitle;

/**
 * The subtitle sheet: its button picks a subtitle file, with the in-app chooser when a host
 * screen is set, otherwise with the system picker (result code 9999).
 */
public class SubtitleDialog extends BottomSheetDialogFragment {

    /** A screen whose player takes the chosen file through the in-app chooser. */
    public interface Host {
    }

    public Host host;
    public Players players;
    public Dialog parent;

    public static SubtitleDialog create(Host host, Players players) {
        SubtitleDialog dialog = new SubtitleDialog();
        dialog.host = host;
        dialog.players = players;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        parent = super.onCreateDialog(savedInstanceState);
        return parent;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView choose = new TextView(inflater.getContext());
        choose.setId(R.id.subtitle_file);
        choose.setText(R.string.video_subtitle_file);
        choose.setPadding(32, 32, 32, 32);
        choose.setFocusable(true);
        choose.setOnClickListener(new ActionClickListener(this, 16));
        return choose;
    }

    public void startForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 9999 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        if (players != null) players.setSubtitle(Subtitle.from(data.getData().toString()));
        dismiss();
    }
}
