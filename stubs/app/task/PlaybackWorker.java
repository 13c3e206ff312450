// Stand-in for the media engine's internal playback thread; only its PlaybackInfoUpdate is used.
package app.task;

public final class PlaybackWorker {

    public static final class InfoUpdate {
        public PlaybackInfo playbackInfo;
        public int acks;
        public boolean hasDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyReason;
        public int playWhenReadyReason;
    }
}
