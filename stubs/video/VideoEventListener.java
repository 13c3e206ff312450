// Stand-in for the media engine's VideoRendererEventListener and its EventDispatcher.
package video;

import android.os.Handler;

public interface VideoEventListener {

    default void onDecoderReleased(String decoderName) {
    }

    final class EventDispatcher {
        public final Handler handler;
        public final VideoEventListener listener;

        /**
         * Only holds the handler and listener and posts no events.
         */
        public EventDispatcher(Handler handler, VideoEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
