/*
 * One playable episode: its display name, its url and a selection flag.
 */
package bean;

public class Episode {

    public final String name;
    public final String url;
    public boolean selected;

    public Episode(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
