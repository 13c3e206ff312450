package bean;

/** Tells that the channel with this key changed (e.g. its stream was re-resolved). */
public class ChannelEvent {

    public final String key;

    public ChannelEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
