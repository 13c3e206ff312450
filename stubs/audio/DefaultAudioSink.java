// Stand-in for the media engine's DefaultAudioSink: releasing a track tells its listener on the main thread.
package audio;

import android.os.Handler;
import android.os.Looper;

import app.task.MultiActionTask;

public class DefaultAudioSink implements AudioSink {
    public static final Object LOCK = new Object();
    public AudioSink.Listener listener;
    public AudioSink.TrackConfig config;

    public DefaultAudioSink(AudioSink.Listener listener, AudioSink.TrackConfig config) {
        this.listener = listener;
        this.config = config;
    }

    public void release() {
        if (listener != null && config != null) new Handler(Looper.getMainLooper()).post(new MultiActionTask(listener, config, 3));
    }
}
