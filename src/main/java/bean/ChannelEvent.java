/*
 * Immutable event object that holds a single key string.
 */
package bean;

public class ChannelEvent {

    public final String key;

    public ChannelEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
