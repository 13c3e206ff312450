// Stand-in for the player engine's util: the stand-in engine keeps no data source factories to drop.
package player;

public final class ExoUtil {
    public static int resets;

    public static void reset() {
        resets++;
    }
}
