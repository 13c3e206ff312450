package event;

/**
 * Posted on the EventBus when something shown must be redrawn: IMAGE after the image quality
 * changed, SIZE after the card size changed, PUSH with the text a phone pushed to the local server.
 */
public final class RefreshEvent {

    public static final int IMAGE = 2;
    public static final int SIZE = 6;
    public static final int PUSH = 9;

    public final int type;
    public final String text;

    public RefreshEvent(int type) {
        this(type, null);
    }

    public RefreshEvent(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
