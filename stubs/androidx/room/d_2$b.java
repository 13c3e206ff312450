// Stand-in for Room's multi-instance invalidation callback stub: only its static marker is read.
package androidx.room;

public final class d_2$b {
    public static int e;
}
