// Stand-in for the media engine's DefaultAudioSink.
package audio;

public class DefaultAudioSink implements AudioSink {
    public static final Object LOCK = new Object();
}
