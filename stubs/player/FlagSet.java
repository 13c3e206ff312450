// Stand-in for the media engine's FlagSet: an immutable set of int flags.
package player;

public final class FlagSet {
    private final int[] flags;

    public FlagSet(int... flags) {
        this.flags = flags.clone();
    }
}
