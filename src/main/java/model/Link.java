/*
 * Immutable pair of a display name and an id, read through getters.
 */
package model;

public class Link {

    public final String name;
    public final String id;

    public Link(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
