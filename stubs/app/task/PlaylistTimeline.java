// Stand-in for the media engine's PlaylistTimeline: the child timelines of a playlist.
package app.task;

import player.Timeline;

public final class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline... timelines) {
        super(timelines.length);
        this.timelines = timelines;
    }
}
