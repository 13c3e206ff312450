/*
 * A named group of live channels; its list starts empty and callers fill it in place.
 */
package bean;

import java.util.ArrayList;
import java.util.List;

public class LiveGroup {

    public final String name;
    public final List<LiveChannel> channels = new ArrayList<>();

    public LiveGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
