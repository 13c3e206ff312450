// Stand-in for the media engine's RtspClient: its message channel.
package androidx.media3.exoplayer.rtsp;

public final class d_2 {
    public final g j = new g();
}
