// Stand-in for the media engine's RtspMessageChannel: interleaved binary data listeners by channel.
package androidx.media3.exoplayer.rtsp;

import java.util.HashMap;
import java.util.Map;

public final class g {
    public final Map<Integer, a_2> c = new HashMap<>();

    public interface a_2 {
    }
}
