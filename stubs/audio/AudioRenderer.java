// Stand-in for the media engine's MediaCodecAudioRenderer: its event dispatcher and its audio sink listener.
package audio;

public class AudioRenderer {
    public final AudioEventListener.EventDispatcher eventDispatcher;

    public AudioRenderer(AudioEventListener.EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public static final class SinkListener implements AudioSink.Listener {
        public final AudioRenderer outer;

        public SinkListener(AudioRenderer outer) {
            this.outer = outer;
        }
    }
}
