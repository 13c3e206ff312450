// Stand-in for the media engine's Assertions.
package check;

public final class Checks {

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
