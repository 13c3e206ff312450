/*
 * A channel record made of its group, display name and a replaceable stream url, plus a header map
 * that starts empty and is filled in place.
 */
package bean;

import java.util.HashMap;

public class Channel {

    public final String group;
    public final String name;
    public String url;
    public final HashMap<String, String> headers = new HashMap<>();

    public Channel(String group, String name, String url) {
        this.group = group;
        this.name = name;
        this.url = url;
    }

    /**
     * For example, group "News" and name "A" give the key "News|A".
     */
    public String getKey() {
        return group + "|" + name;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
