// Stand-in for the media engine's DRM session event dispatcher: a() tells each listener the keys loaded.
package g2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class f_2 {

    public static final class a_2 {
        public final List<Runnable> keysLoadedListeners = new CopyOnWriteArrayList<>();

        public void a() {
            for (Runnable listener : keysLoadedListeners) listener.run();
        }
    }
}
