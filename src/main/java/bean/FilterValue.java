package bean;

/** One value of a site's filter row: {"n": name, "v": value}. */
public class FilterValue {

    public String n;
    public String v;
    public boolean selected;

    public String getName() {
        return n;
    }

    public String getValue() {
        return v;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilterValue && String.valueOf(v).equals(((FilterValue) o).v) && String.valueOf(n).equals(((FilterValue) o).n);
    }

    @Override
    public int hashCode() {
        return String.valueOf(v).hashCode();
    }

    @Override
    public String toString() {
        return n;
    }
}
