// Stand-in for the media engine's TrackSelectionOverride: the tracks chosen from one group.
package q1;

import java.util.List;

public final class TrackGroupHolder {
    public final MediaItemHolder group;
    public final List<Integer> trackIndices;

    public TrackGroupHolder(MediaItemHolder group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
