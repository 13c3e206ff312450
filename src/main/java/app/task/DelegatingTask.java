/*
 * Forwards a media-source event to a session when run. Mode 0 reports a load start and mode 1 a
 * load completion, each for the index and request packed in a Pair. Any other mode issues a
 * request notification using a dispatcher's index and a separately supplied request. The callback
 * listener set is passed through unchanged in every case.
 */
package app.task;

import android.util.Pair;

import source.ListenerSet;
import source.LoadInfo;
import source.MediaSource;
import source.Session;

public final class DelegatingTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final ListenerSet callback;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    SourceList.PlayerHolder holder = (SourceList.PlayerHolder) this.first;
                    Pair pair = (Pair) this.second;
                    LoadInfo third = (LoadInfo) this.third;
                    ListenerSet listeners = this.callback;
                    // Pair.first must be an Integer and Pair.second a MediaSource.Request; a null
                    // first element fails when unboxed.
                    holder.outer.session.notifyLoadStarted((Integer) pair.first, (MediaSource.Request) pair.second, third, listeners);
                    return;
                }
            case 1:
                {
                    SourceList.PlayerHolder holder = (SourceList.PlayerHolder) this.first;
                    Pair pair = (Pair) this.second;
                    LoadInfo third = (LoadInfo) this.third;
                    ListenerSet listeners = this.callback;
                    holder.outer.session.notifyLoadCompleted((Integer) pair.first, (MediaSource.Request) pair.second, third, listeners);
                    return;
                }
            default:
                {
                    Session.Dispatcher holder = (Session.Dispatcher) this.first;
                    Session session = (Session) this.second;
                    MediaSource.Request request = (MediaSource.Request) this.third;
                    ListenerSet listeners = this.callback;
                    // Here second holds the Session and third the request, unlike modes 0 and 1,
                    // where second holds the Pair.
                    session.notifyRequest(holder.index, request, listeners);
                }
        }
    }

    public DelegatingTask(Object first, Object second, Object third, ListenerSet callback, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
    }
}
