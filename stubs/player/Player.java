// Stand-in for the media engine's Player interface (listener callbacks, event flags, command set).
package player;

import b2.l_2;
import q1.c0;

public interface Player {

    /** The callbacks the engine's listener set delivers; each defaults to doing nothing. */
    interface Listener {
        default void onEvents(Events events) {
        }

        default void onAvailableCommandsChanged(Commands commands) {
        }

        default void onPlaybackParametersChanged(c0 parameters) {
        }

        default void onPlayerErrorChanged(l_2 error) {
        }

        default void onPlaybackStateChanged(int state) {
        }
    }

    /** The set of events that happened in one iteration. */
    final class Events {
        public final FlagSet flags;

        public Events(FlagSet flags) {
            this.flags = flags;
        }

        public boolean contains(int event) {
            return flags.contains(event);
        }
    }

    /** The commands the player currently allows. */
    final class Commands {
        public final FlagSet flags;

        public Commands(int... commands) {
            this.flags = new FlagSet(commands);
        }

        public boolean contains(int command) {
            return flags.contains(command);
        }
    }
}
