package bean;

/** One row of the exported history list: its position in the list and its title. */
public class HistoryItem {
    private final int index;
    private final String name;

    /**
     * Both values are stored as given; neither is checked against the list or for null.
     */
    public HistoryItem(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
