// Stand-in for the media engine's analytics collector (media source and DRM event listener), with its EventDispatcher.
package source;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.task.ActionTask;
import app.task.DelegatingTask;
import app.task.DialogTask;

public interface Session {

    default void notifyError(int windowIndex, MediaSource.Request request, Exception error) {
    }

    default void notifyRequestUpdated(int windowIndex, MediaSource.Request request, ListenerSet data) {
    }

    default void notifyRequest(int windowIndex, MediaSource.Request request, ListenerSet data) {
    }

    default void notifyLoadStarted(int windowIndex, MediaSource.Request request, LoadInfo info, ListenerSet data) {
    }

    default void notifyLoadCompleted(int windowIndex, MediaSource.Request request, LoadInfo info, ListenerSet data) {
    }

    default void notifyLoadCanceled(int windowIndex, MediaSource.Request request, LoadInfo info, ListenerSet data) {
    }

    final class Dispatcher {
        public final int index;
        public final MediaSource.Request request;
        public final List<Session> sessions = new CopyOnWriteArrayList<>();

        public Dispatcher(int index, MediaSource.Request request) {
            this.index = index;
            this.request = request;
        }

        public void loadCanceled(LoadInfo info, ListenerSet data) {
            for (Session session : sessions) new DialogTask(this, session, info, data, 1).run();
        }

        public void upstreamDiscarded(ListenerSet data) {
            for (Session session : sessions) new DelegatingTask(this, session, request, data, 2).run();
        }

        public void downstreamFormatChanged(ListenerSet data) {
            for (Session session : sessions) new ActionTask(this, session, data, 3).run();
        }
    }
}
