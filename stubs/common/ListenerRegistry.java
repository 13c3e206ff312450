// Stand-in for the media engine's ListenerSet: each event goes to every listener, then the iteration-finished callback.
package common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.media3.common.FlagSet;

public class ListenerRegistry {

    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void onIterationFinished(Object listener, FlagSet flags);
    }

    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final IterationFinishedEvent finished;

    public ListenerRegistry(IterationFinishedEvent finished) {
        this.finished = finished;
    }

    public void send(int flag, Event event) {
        for (Object listener : listeners) event.invoke(listener);
        // Runs after each send with this flag alone; the library merges queued events' flags.
        if (finished != null) for (Object listener : listeners) finished.onIterationFinished(listener, new FlagSet.Builder().add(flag).build());
    }
}
