// Stand-in for the arch-core SafeIterableMap: an insertion-ordered map whose iterator survives changes.
package collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SafeMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new EntryIterator<>(new ArrayList<>(map.entrySet()).iterator());
    }

    public static final class EntryIterator<K, V> implements Iterator<Map.Entry<K, V>> {
        private final Iterator<Map.Entry<K, V>> inner;

        EntryIterator(Iterator<Map.Entry<K, V>> inner) {
            this.inner = inner;
        }

        @Override
        public boolean hasNext() {
            return inner.hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
            return inner.next();
        }
    }
}
