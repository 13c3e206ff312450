/*
 * A Channel subtype for live streams that adds no fields or behaviour.
 */
package bean;

public class LiveChannel extends Channel {

    public LiveChannel(String group, String name, String url) {
        super(group, name, url);
    }
}
