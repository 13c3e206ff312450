// Stand-in for an outlined helper the code shrinker merged here; its body was lost, so the value is only passed through.
package android.support.v4.media;

public final class a_2 {

    public static void D(Object value) {
    }
}
