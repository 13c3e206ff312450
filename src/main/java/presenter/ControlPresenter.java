/*
 * Shows playback control entries as text rows and routes their clicks to Listener. An entry whose
 * value equals REWIND calls onRewind and also gets restart as its long-click handler; every other
 * value calls onSpeedUp.
 */
package presenter;

import android.widget.TextView;

import app.ui.handler.VideoLongClick;
import bean.Entry;

public class ControlPresenter extends TextItemPresenter {

    public static final String REWIND = "rewind";
    public static final String SPEED = "speed";

    public interface Listener {
        void onRewind();

        void onSpeedUp();
    }

    public final Listener listener;
    public final VideoLongClick restart;

    public ControlPresenter(Listener listener, VideoLongClick restart) {
        this.listener = listener;
        this.restart = restart;
    }

    @Override
    protected void bind(TextView view, Object item) {
        Entry entry = (Entry) item;
        // Decided once per bind and captured by the click lambda; a null value counts as not
        // rewind because equals is called on the constant.
        boolean rewind = REWIND.equals(entry.getValue());
        view.setText(entry.getName());
        view.setOnClickListener(v -> {
            if (rewind) listener.onRewind();
            else listener.onSpeedUp();
        });
        // Only rewind rows get a long-click; TextItemPresenter's onUnbindViewHolder removes it
        // again when the holder is unbound.
        if (rewind) view.setOnLongClickListener(restart);
    }
}
