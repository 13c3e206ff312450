// Stand-in for the media engine's Player: commands, playback speed, track groups and track selection; no decoder behind it.
package q1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class d0_2 {
    public final Set<Integer> deniedCommands = new HashSet<>();
    public final List<MediaItemHolder> trackGroups = new ArrayList<>();
    public c0 parameters = new c0(1f, 1f);
    private m0_2 trackSelection = m0_2.Q;

    /**
     * Availability comes only from deniedCommands and not from the player state, as it does in
     * media3.
     */
    public boolean H(int command) {
        return !deniedCommands.contains(command);
    }

    public m0_2 O() {
        return trackSelection;
    }

    public void a(m0_2 parameters) {
        trackSelection = parameters;
    }

    public void setPlaybackSpeed(float speed) {
        parameters = new c0(speed, parameters.pitch);
    }

    public interface c_2 {
        default void T0(Exception error) {
        }

        default void k0(w_2 metadata) {
        }

        default void m(x_2 metadata) {
        }

        default void U(m_2 deviceInfo) {
        }

        default void a(r0_2 videoSize) {
        }
    }

    public static final class d_2 implements h_2 {
        public static final String j = "0", k = "1", l = "2", m = "3", n = "4", o = "5", p = "6";
        public final int mediaItemIndex;
        public final u_2 mediaItem;

        /**
         * Keeps only the item index and item, while media3 keeps every argument.
         */
        public d_2(Object windowUid, int mediaItemIndex, u_2 mediaItem, Object periodUid, int periodIndex, long positionMs,
                   long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            this.mediaItemIndex = mediaItemIndex;
            this.mediaItem = mediaItem;
        }
    }
}
