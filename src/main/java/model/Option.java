/*
 * Immutable name and value pair whose toString shows the name.
 */
package model;

public class Option {

    public final String name;
    public final String value;

    public Option(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
