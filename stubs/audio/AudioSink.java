// Stand-in for the media engine's AudioSink, its Listener and its AudioTrackConfig.
package audio;

public interface AudioSink {

    interface Listener {
    }

    final class TrackConfig {
    }
}
