/*
 * Turns touch events fed to detector into tap, seek and hold gestures. onScroll sets seeking and
 * an offset, while onLongPress sets holding and calls onHold, and each gesture blocks the other.
 * Neither flag is cleared in this class.
 */
package helper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** A tap is passed on, a horizontal drag seeks (100 ms a pixel), a long press holds a fast speed; the touch listener ends both. */
public class TouchHandler extends GestureDetector.SimpleOnGestureListener {

    public interface Listener {
        void onSeekEnd();

        void onTap();

        void onHold();

        void onHoldEnd();
    }

    public boolean enabled = true;
    public boolean seeking;
    public boolean holding;
    public long seekDelta;
    public final Listener listener;
    public final GestureDetector detector;

    public TouchHandler(Context context, Listener listener) {
        this.listener = listener;
        this.detector = new GestureDetector(context, this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        seekDelta = 0;
        // Returning true is needed for GestureDetector to deliver the scroll and tap events that
        // follow.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || holding) return false;
        float dx = e2.getX() - e1.getX();
        // The first move decides the gesture: a mostly vertical drag is ignored, but once seeking
        // has started, later vertical motion keeps seeking.
        if (!seeking && Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) return false;
        seeking = true;
        // Measured from the down point rather than per event; for example, a drag 30 px to the
        // left gives -3000.
        seekDelta = (long) (dx * 100);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        listener.onTap();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (seeking) return;
        holding = true;
        listener.onHold();
    }
}
