/*
 * Key listener for the video screen. On a D-pad down press it moves focus to the recycler item one
 * before the stored index if that item is laid out. It always returns false, so the key still gets
 * its normal handling.
 */
package app.ui.handler;

import android.view.KeyEvent;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.VideoActivity;

/**
 * 视频页按键监听器
 */
public final class VideoKeyListener implements View.OnKeyListener {

    public final VideoActivity activity;

    public final int index;

    public VideoKeyListener(VideoActivity videoActivity, int currentItemPosition) {
        this.activity = videoActivity;
        this.index = currentItemPosition;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN counts, so the matching key-up does not move focus a second time.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            VideoActivity videoActivity = activity;
            // With index 5, position 4 gets focus; findViewByPosition gives null for items that
            // are not laid out, including position -1 when index is 0.
            View findViewByPosition = videoActivity.getRecycler().getLayoutManager().findViewByPosition(this.index - 1);
            if (findViewByPosition != null) {
                findViewByPosition.requestFocus();
            }
        }
        // Returning false lets the view and the system process the key as well.
        return false;

    }
}
