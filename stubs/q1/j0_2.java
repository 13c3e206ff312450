// Stand-in for the media engine's Timeline and its Window (keeps the item, duration, live settings and placeholder flag).
package q1;

public class j0_2 {

    public static final class d_2 implements h_2 {
        public static final Object s = new Object();
        public static final String J = "1", K = "2", L = "3", M = "4", N = "5", O = "6", P = "7", Q = "8", R = "9", S = "a", T = "b", U = "c", V = "d";
        public u_2 mediaItem;
        public u_2.g liveConfiguration;
        public long durationUs;
        public boolean l;

        /**
         * Keeps only the item, the live configuration and the duration, while media3 stores every
         * argument.
         */
        public d_2 d(Object uid, u_2 mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                     long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, u_2.g liveConfiguration,
                     long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.mediaItem = mediaItem;
            this.liveConfiguration = liveConfiguration;
            this.durationUs = durationUs;
            this.l = false;
            return this;
        }
    }
}
