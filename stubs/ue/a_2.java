// Stand-in for a merged precondition helper (checkArgument).
package ue;

public final class a_2 {

    public static void h(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
