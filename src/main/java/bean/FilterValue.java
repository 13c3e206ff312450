package bean;

/** One value of a site's filter row: {"n": name, "v": value}. */
public class FilterValue {

    public String n;
    public String v;
    /**
     * selected is per-instance UI state kept apart from the n and v pair.
     */
    public boolean selected;

    public String getName() {
        return n;
    }

    public String getValue() {
        return v;
    }

    @Override
    public String toString() {
        return n;
    }
}
