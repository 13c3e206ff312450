/*
 * Reports a media-source request event to the session of a holder's outer object, with index and
 * request taken from a Pair. Mode 0 issues a request notification and any other mode a request
 * update, both passing the listener set through.
 */
package app.task;

import android.util.Pair;

import java.util.Objects;

import source.ListenerSet;
import source.MediaSource;
import source.Session;

public final class ResultDispatchTask implements Runnable {
    public final int mode;
    public final SourceList.PlayerHolder owner;
    public final Pair result;
    public final ListenerSet callback;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    SourceList.PlayerHolder holder = this.owner;
                    Pair pair = this.result;
                    ListenerSet callback = this.callback;
                    Session session = holder.outer.session;
                    int intValue = (Integer) pair.first;
                    MediaSource.Request request = (MediaSource.Request) pair.second;
                    // Only this path checks the request for null before notifying; the pair's
                    // first element must be a non-null Integer so it can be unboxed.
                    Objects.requireNonNull(request);
                    session.notifyRequest(intValue, request, callback);
                    return;
                }
            default:
                {
                    SourceList.PlayerHolder holder = this.owner;
                    Pair pair = this.result;
                    ListenerSet callback = this.callback;
                    holder.outer.session.notifyRequestUpdated((Integer) pair.first, (MediaSource.Request) pair.second, callback);
                }
        }
    }

    public ResultDispatchTask(SourceList.PlayerHolder holder, Pair pair, ListenerSet listeners, int mode) {
        this.mode = mode;
        this.owner = holder;
        this.result = pair;
        this.callback = listeners;
    }
}
