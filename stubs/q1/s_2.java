// Stand-in for the media engine's HeartRating.
package q1;

public final class s_2 extends f0_2 {
    public static final String e = "1", f = "2";
    public final Boolean isHeart;

    public s_2() {
        this.isHeart = null;
    }

    public s_2(boolean isHeart) {
        this.isHeart = isHeart;
    }
}
