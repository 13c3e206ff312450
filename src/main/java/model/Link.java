package model;

/** A link in a video's description (e.g. an actor): its text and what it searches for. */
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
