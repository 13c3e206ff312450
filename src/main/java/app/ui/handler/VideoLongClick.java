/*
 * Long-press handler for the video screen. Mode 0 copies an identifier string for the current
 * video to the clipboard and shows it in a toast. Any other mode seeks to position 0.
 */
package app.ui.handler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import config.ConfigManager;
import util.ToastUtil;

public final class VideoLongClick implements View.OnLongClickListener {

    public final int mode;
    public final VideoActivity activity;

    public VideoLongClick(VideoActivity videoActivity, int mode) {
        this.mode = mode;
        this.activity = videoActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                VideoActivity videoActivity = this.activity;
                String historyKey = videoActivity.getHistoryKey();
                StringBuilder builder;
                String key;
                // Copy "name|cid===key", taken from the saved history when there is one
                if ((videoActivity.history = AppDatabase.get().getHistoryDao().find(ConfigManager.getCid(), historyKey)) == null) {
                    builder = new StringBuilder();
                    builder.append(videoActivity.getName());
                    builder.append("|");
                    builder.append(ConfigManager.getCid());
                    builder.append("===");
                    // Without saved history, the name and site key come from the activity and the
                    // cid from the current config. With history, all three come from the saved
                    // record.
                    key = videoActivity.getSiteKey();
                } else {
                    builder = new StringBuilder();
                    builder.append(videoActivity.history.getVodName());
                    builder.append("|");
                    builder.append(videoActivity.history.getCid());
                    builder.append("===");
                    key = videoActivity.history.getSiteKey();
                }
                String text = builder.append(key).toString();
                ((ClipboardManager) videoActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, text));
                // The toast shows a fixed prefix followed by the copied text.
                ToastUtil.show("\u5df2\u590d\u5236:" + text);
                return true;
            default:
                VideoActivity videoActivity2 = this.activity;
                videoActivity2.seekTo(0);
                return true;
        }
    }
}
