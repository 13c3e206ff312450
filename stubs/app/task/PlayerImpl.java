// Stand-in for the media engine's ExoPlayerImpl: the playback state it keeps and the listener set it reports through.
package app.task;

import java.util.ArrayList;
import java.util.List;

import common.ListenerRegistry;
import player.Player;
import player.Timeline;
import source.MediaSource;

public class PlayerImpl {
    public Player player;
    public Player.Commands availableCommands = new Player.Commands();
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public int pendingAcks;
    public int discontinuityReason;
    public boolean pendingDiscontinuity;
    public int playWhenReadyReason;
    public int maskingIndex = -1;
    public long maskingPositionMs;
    public final List<SourceSnapshot> snapshots = new ArrayList<>();
    public final ListenerRegistry listeners = new ListenerRegistry(new CallbackAdapter(this));

    public static final class SourceSnapshot {
        public Timeline timeline;
    }

    public long toWindowPosition(Timeline timeline, MediaSource.Request periodId, long positionUs) {
        // ExoPlayer adds the period's window offset; this returns the position unchanged.
        return positionUs;
    }

    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int playWhenReadyReason, boolean positionDiscontinuity,
                                   int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex,
                                   boolean repeatCurrentMediaItem) {
        PlaybackInfo old = playbackInfo;
        playbackInfo = info;
        // Only three events are sent, with parameters compared by reference; ExoPlayer also
        // reports timeline and discontinuity changes and compares parameters by equals.
        if (old.playbackParameters != info.playbackParameters) listeners.send(12, new ConsumerAdapter(info, 0));
        if (old.playbackError != info.playbackError) listeners.send(10, new ConsumerAdapter(info, 1));
        if (old.playbackState != info.playbackState) listeners.send(4, new ConsumerAdapter(info, 2));
    }
}
