// Stand-in for the media engine's ThumbRating.
package q1;

public final class i0_2 extends f0_2 {
    public static final String e = "1", f = "2";
    public final Boolean isThumbsUp;

    public i0_2() {
        this.isThumbsUp = null;
    }

    public i0_2(boolean isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }
}
