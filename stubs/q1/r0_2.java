// Stand-in for the media engine's VideoSize.
package q1;

public final class r0_2 implements h_2 {
    public static final String f = "0", g = "1", h = "2", i = "3";
    public final int width;
    public final int height;

    /**
     * Rotation and pixel ratio are dropped.
     */
    public r0_2(int width, int height, int rotationDegrees, float pixelRatio) {
        this.width = width;
        this.height = height;
    }
}
