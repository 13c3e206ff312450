// Stand-in for the media engine's Metadata: its entries.
package q1;

import java.util.List;

public final class x_2 {
    public final List<Object> entries;

    public x_2(List<Object> entries) {
        this.entries = entries;
    }
}
