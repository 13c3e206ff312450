// Stand-in for the media engine's posted audio event (mode 4: the audio track was released).
package events;

import audio.AudioEventListener;
import audio.AudioSink;

public final class EventTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int mode;

    public EventTask(Object target, Object payload, int mode) {
        this.target = target;
        this.payload = payload;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 4) ((AudioEventListener.EventDispatcher) target).listener.onTrackReleased((AudioSink.TrackConfig) payload);
    }
}
