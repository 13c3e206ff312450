/*
 * Touch listener for the video screen that passes events to the activity's TouchHandler while it
 * is enabled. On ACTION_UP it ends any seek or hold in progress before the gesture detector sees
 * the event. The detector's result then decides whether the touch is consumed.
 */
package app.ui.handler;

import android.view.MotionEvent;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import helper.TouchHandler;

public final class VideoTouchListener implements View.OnTouchListener {

    public final VideoActivity activity;

    public VideoTouchListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TouchHandler handler = this.activity.touchHandler;
        if (!handler.enabled) {
            return false;
        }
        if (handler.seeking && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            handler.listener.onSeekEnd();
        }
        if (handler.holding && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            handler.listener.onHoldEnd();
        }
        return handler.detector.onTouchEvent(motionEvent);
    }
}
