// Stand-in for the media engine's RtpDataLoadable: the transport-ready event goes to its listener.
package androidx.media3.exoplayer.rtsp;

import app.task.ActionTask;

public final class b_2 {
    public final Object c;

    public b_2(Object eventListener) {
        this.c = eventListener;
    }

    public void onTransportReady(String transport, a_2 channel) {
        new ActionTask(this, transport, channel, 2).run();
    }
}
