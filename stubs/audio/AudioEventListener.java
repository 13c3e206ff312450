// Stand-in for the media engine's AudioRendererEventListener and its EventDispatcher.
package audio;

import android.os.Handler;

import app.task.FormatEvaluation;
import player.Format;

public interface AudioEventListener {

    default void onFormatChangeStarted() {
    }

    default void onInputFormatChanged(Format format, FormatEvaluation evaluation) {
    }

    default void onTrackInitialized(AudioSink.TrackConfig config) {
    }

    default void onTrackReleased(AudioSink.TrackConfig config) {
    }

    default void onSinkError(Exception error) {
    }

    /**
     * Only holds both; the library's dispatcher posts each event through the handler.
     */
    final class EventDispatcher {
        public final Handler handler;
        public final AudioEventListener listener;

        public EventDispatcher(Handler handler, AudioEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
