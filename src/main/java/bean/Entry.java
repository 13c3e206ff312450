/*
 * Immutable name and value pair of strings.
 */
package bean;

public class Entry {

    public final String name;
    public final String value;

    public Entry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
