// Stand-in for the media engine's TrackGroup: one group of alternative tracks of one type, with their labels.
package q1;

public final class MediaItemHolder {
    public final String id;
    public final int type;
    public final String[] labels;

    public MediaItemHolder(String id, int type, String... labels) {
        this.id = id;
        this.type = type;
        this.labels = labels;
    }
}
