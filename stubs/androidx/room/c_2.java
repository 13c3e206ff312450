// Stand-in for Room's InvalidationTracker: its observers and their wrappers.
package androidx.room;

import java.util.HashSet;
import java.util.Set;

import androidx.arch.core.internal.SafeIterableMap;

public class c_2 {
    public final SafeIterableMap<c_3, d_2> j = new SafeIterableMap<>();

    public abstract static class c_3 {
        public final String[] tables;

        public c_3(String... tables) {
            this.tables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    public static final class d_2 {
        public final c_3 observer;

        public d_2(c_3 observer) {
            this.observer = observer;
        }

        public void b(String[] tables) {
            Set<String> hit = new HashSet<>();
            for (String table : tables) for (String watched : observer.tables) if (watched.equalsIgnoreCase(table)) hit.add(watched);
            if (!hit.isEmpty()) observer.onInvalidated(hit);
        }
    }
}
