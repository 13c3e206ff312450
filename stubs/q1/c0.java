// Stand-in for the media engine's PlaybackParameters: speed and pitch.
package q1;

public final class c0 implements h_2 {
    public static final String e = "0";
    public static final String f = "1";
    public final float speed;
    public final float pitch;

    public c0(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
