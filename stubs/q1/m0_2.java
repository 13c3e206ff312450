// Stand-in for the media engine's TrackSelectionParameters and its Builder (overrides by track type, disabled types).
package q1;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class m0_2 implements h_2 {
    public static final h_2.a_2 CREATOR = new o0.e_2(11);
    public static final m0_2 Q = new m0_2(new b_2());
    public final Map<Integer, TrackGroupHolder> overrides;
    public final Set<Integer> disabledTrackTypes;

    public m0_2(b_2 builder) {
        overrides = new HashMap<>(builder.overrides);
        disabledTrackTypes = new HashSet<>(builder.disabledTrackTypes);
    }

    /** buildUpon */
    public b_2 a() {
        b_2 builder = new b_2();
        builder.overrides.putAll(overrides);
        builder.disabledTrackTypes.addAll(disabledTrackTypes);
        return builder;
    }

    public static final class b_2 {
        final Map<Integer, TrackGroupHolder> overrides = new HashMap<>();
        final Set<Integer> disabledTrackTypes = new HashSet<>();

        public b_2() {
        }

        public b_2(Bundle bundle) {
            int[] disabled = bundle.getIntArray("0");
            if (disabled != null) for (int type : disabled) disabledTrackTypes.add(type);
        }

        /** setOverrideForType: replaces any override of the same track type. */
        public b_2 f(TrackGroupHolder override) {
            overrides.put(override.group.type, override);
            return this;
        }

        /** setTrackTypeDisabled(type, false) */
        public b_2 i(int trackType) {
            disabledTrackTypes.remove(trackType);
            return this;
        }

        /** build */
        public m0_2 a() {
            return new m0_2(this);
        }
    }
}
