// Stand-in for the media engine's RtspMediaPeriod and its RtpLoadInfo.
package androidx.media3.exoplayer.rtsp;

public final class f_2 {
    public final androidx.media3.exoplayer.rtsp.d_2 d = new androidx.media3.exoplayer.rtsp.d_2();
    public boolean K;
    public int setups;

    public void l() {
        setups++;
    }

    public static final class d_2 {
        public final f_2 this$0;
        public String c;

        public d_2(f_2 period) {
            this.this$0 = period;
        }
    }
}
