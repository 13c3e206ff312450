// Stand-in for the desugared companion of the media engine's ExtractorsFactory: only a static marker is read.
package y2;

public final class q_2 {
    public static int a;
}
