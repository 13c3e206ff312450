package bean;

/** A channel as listed in a live group. */
public class LiveChannel extends Channel {

    public LiveChannel(String group, String name, String url) {
        super(group, name, url);
    }
}
