// Stand-in for the media engine's RtpDataLoadable.
package androidx.media3.exoplayer.rtsp;

public final class b_2 {
    public final Object c;

    public b_2(Object eventListener) {
        this.c = eventListener;
    }
}
