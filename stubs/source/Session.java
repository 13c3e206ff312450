// Stand-in for the media engine's analytics collector (media source and DRM event listener), with its EventDispatcher.
package source;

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

        /**
         * Holds no listeners, so unlike media3's it can dispatch nothing.
         */
        public Dispatcher(int index, MediaSource.Request request) {
            this.index = index;
            this.request = request;
        }
    }
}
