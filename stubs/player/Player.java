// Stand-in for the media engine's Player interface (listener callbacks, event flags, command set).
package player;

import androidx.media3.common.FlagSet;

import b2.l_2;
import q1.c0;

public interface Player {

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

    final class Events {
        public final FlagSet flags;

        public Events(FlagSet flags) {
            this.flags = flags;
        }
    }

    final class Commands {
        public final FlagSet flags;

        public Commands(int... commands) {
            this.flags = new FlagSet.Builder().addAll(commands).build();
        }
    }
}
