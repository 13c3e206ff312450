package sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import functions.Lambda2;

/** Stand-in for the Kotlin runtime's generator sequence: the block yields into a list on iteration. */
public final class GeneratorSequence implements LazySequence {
    private final Lambda2 block;

    public GeneratorSequence(Lambda2 block) {
        this.block = block;
    }

    @Override
    public Iterator<Object> iterator() {
        List<Object> items = new ArrayList<>();
        // The whole block runs at once, unlike Kotlin's sequence, which suspends at each yield.
        block.invoke(items, null);
        return items.iterator();
    }
}
