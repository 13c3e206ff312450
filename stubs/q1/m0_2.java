// Stand-in for the media engine's TrackSelectionParameters and its Builder (overrides by track type).
package q1;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class m0_2 implements h_2 {
    public static final m0_2 Q = new m0_2(new b_2());
    public final Map<Integer, TrackGroupHolder> overrides;

    public m0_2(b_2 builder) {
        overrides = new HashMap<>(builder.overrides);
    }

    /** buildUpon */
    public b_2 a() {
        b_2 builder = new b_2();
        builder.overrides.putAll(overrides);
        return builder;
    }

    public static final class b_2 {
        final Map<Integer, TrackGroupHolder> overrides = new HashMap<>();

        public b_2() {
        }

        /**
         * The bundle is ignored here, so the builder starts empty, unlike the engine's, which
         * reads its values from it.
         */
        public b_2(Bundle bundle) {
        }

        /** setOverrideForType: replaces any override of the same track type. */
        public b_2 f(TrackGroupHolder override) {
            overrides.put(override.group.type, override);
            return this;
        }

        /** setTrackTypeDisabled(type, false): no type is ever disabled here. */
        public b_2 i(int trackType) {
            return this;
        }

        public m0_2 a() {
            return new m0_2(this);
        }
    }
}
