// Stand-in for the media engine's MediaSourceList: its analytics session and the forwarding listener of its sources.
package app.task;

import android.util.Pair;

import source.ListenerSet;
import source.LoadInfo;
import source.MediaSource;
import source.Session;

public class SourceList {
    public Session session;

    public SourceList(Session session) {
        this.session = session;
    }

    public static final class PlayerHolder {
        public final SourceList outer;

        public PlayerHolder(SourceList outer) {
            this.outer = outer;
        }

        public void onLoadStarted(int windowIndex, MediaSource.Request request, LoadInfo info, ListenerSet data) {
            new DelegatingTask(this, Pair.create(windowIndex, request), info, data, 0).run();
        }

        public void onLoadCompleted(int windowIndex, MediaSource.Request request, LoadInfo info, ListenerSet data) {
            new DelegatingTask(this, Pair.create(windowIndex, request), info, data, 1).run();
        }

        public void onLoadCanceled(int windowIndex, MediaSource.Request request, LoadInfo info, ListenerSet data) {
            new DialogTask(this, Pair.create(windowIndex, request), info, data, 0).run();
        }

        public void onUpstreamDiscarded(int windowIndex, MediaSource.Request request, ListenerSet data) {
            new ResultDispatchTask(this, Pair.create(windowIndex, request), data, 0).run();
        }

        public void onDownstreamFormatChanged(int windowIndex, MediaSource.Request request, ListenerSet data) {
            new ResultDispatchTask(this, Pair.create(windowIndex, request), data, 1).run();
        }

        public void onDrmSessionManagerError(int windowIndex, MediaSource.Request request, Exception error) {
            new ActionTask(this, Pair.create(windowIndex, request), error, 0).run();
        }
    }
}
