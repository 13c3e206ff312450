// Stand-in for the media engine's PlaybackInfo: one snapshot of the playback state.
package app.task;

import b2.l_2;
import player.Timeline;
import q1.c0;
import source.MediaSource;

public final class PlaybackInfo {
    public Timeline timeline = new Timeline(0);
    public MediaSource.Request periodId = new MediaSource.Request(null, -1);
    public long requestedPosition;
    public long position;
    public int playbackState = 1;
    public l_2 playbackError;
    public c0 playbackParameters = new c0(1f, 1f);
}
