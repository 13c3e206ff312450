// Stand-in for the media engine's SubtitleExtractor: encoded samples, kept and written out from the seek time on.
package u3;

import java.util.ArrayList;
import java.util.List;

import app.util.StorageUtil;

public class k_2 {
    public final Encoder b = new Encoder();
    public final List<a_2> d = new ArrayList<>();
    public final List<a_2> written = new ArrayList<>();
    public long k = -9223372036854775807L;

    /**
     * Only records the sample in written; nothing reaches a track output as in media3.
     */
    public void a(a_2 sample) {
        written.add(sample);
    }

    public static final class Encoder {
        private final StorageUtil util = new StorageUtil();

        public byte[] o0(List cues, long durationUs) {
            return util.toParcelBytes(cues, durationUs);
        }
    }

    public static final class a_2 {
        public final long timeUs;
        public final byte[] data;

        public a_2(long timeUs, byte[] data) {
            this.timeUs = timeUs;
            this.data = data;
        }
    }
}
