// Stand-in for the media engine's MediaMetadata: the title.
package q1;

public final class w_2 {
    public final CharSequence title;

    public w_2(CharSequence title) {
        this.title = title;
    }
}
