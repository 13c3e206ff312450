// Stand-in for the media engine's RtpDataChannel: its local port and its interleaved data listener (null for UDP).
package androidx.media3.exoplayer.rtsp;

public final class a_2 {
    private final int port;
    private final g.a_2 listener;

    public a_2(int port, g.a_2 listener) {
        this.port = port;
        this.listener = listener;
    }

    public int a() {
        return port;
    }

    public g.a_2 i() {
        return listener;
    }
}
