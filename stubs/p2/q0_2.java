// Stand-in for the media engine's TrackGroupArray.
package p2;

import q1.h_2;
import q1.k0_2;

public final class q0_2 implements h_2 {
    public static final String e = "0";
    public final k0_2[] groups;

    public q0_2(k0_2... groups) {
        this.groups = groups;
    }
}
