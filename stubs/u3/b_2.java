// Stand-in for the media engine's CuesWithTiming: cues with start time and duration.
package u3;

import java.util.List;

public final class b_2 {
    public final List a;
    public final long b;
    public final long c;

    public b_2(List cues, long startTimeUs, long durationUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.c = durationUs;
    }
}
