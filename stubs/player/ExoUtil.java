// Stand-in for the player engine's util: the stand-in engine keeps no data source factories to drop.
package player;

public final class ExoUtil {
    public static int resets;

    /** Drops cached engine pieces so the next player reads the saved settings again. */
    public static void reset() {
        resets++;
    }
}
