package sequences;

import java.util.Iterator;

/** Stand-in for the Kotlin runtime's lazy sequence. */
public interface LazySequence {
    Iterator<Object> iterator();
}
