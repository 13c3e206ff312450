package bean;

import java.util.ArrayList;
import java.util.List;

/** An option of the select dialog: a play source and its episodes. */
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
