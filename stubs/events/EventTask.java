// Stand-in for the media engine's posted audio event (mode 4: the audio track was released).
package events;

import audio.AudioEventListener;
import audio.AudioSink;

public final class EventTask implements Runnable {
    public final AudioEventListener.EventDispatcher target;
    public final Object payload;

    public EventTask(AudioEventListener.EventDispatcher target, Object payload, int mode) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        target.listener.onTrackReleased((AudioSink.TrackConfig) payload);
    }
}
