// Stand-in for the media engine's AudioRendererEventListener and its EventDispatcher.
package audio;

import android.os.Handler;

import app.task.ActionTask;
import app.task.FormatEvaluation;
import app.task.MultiActionTask;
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

    final class EventDispatcher {
        public final Handler handler;
        public final AudioEventListener listener;

        public EventDispatcher(Handler handler, AudioEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        public void inputFormatChanged(Format format, FormatEvaluation evaluation) {
            if (handler != null) handler.post(new ActionTask(this, format, evaluation, 1));
        }

        public void audioTrackInitialized(AudioSink.TrackConfig config) {
            if (handler != null) handler.post(new MultiActionTask(this, config, 1));
        }

        public void audioSinkError(Exception error) {
            if (handler != null) handler.post(new MultiActionTask(this, error, 2));
        }
    }
}
