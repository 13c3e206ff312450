// Stand-in for an engine class of which only a static marker is read.
package s4;

public final class l_2 {
    public static int a;
}
