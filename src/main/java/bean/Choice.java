/*
 * A named play source with its episodes in order and a selection flag; Vod.getFlags builds these.
 */
package bean;

import java.util.ArrayList;
import java.util.List;

public class Choice {

    public final String name;
    public final List<Episode> episodes = new ArrayList<>();
    public boolean selected;

    public Choice(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
