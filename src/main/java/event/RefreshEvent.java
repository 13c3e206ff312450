package event;

/** Posted on the EventBus when something shown must be redrawn; PUSH carries text a phone pushed. */
public final class RefreshEvent {

    /**
     * Only PUSH is named here; callers supply the other type values.
     */
    public static final int PUSH = 9;

    public final int type;
    public final String text;

    public RefreshEvent(int type) {
        // Events created without text carry null.
        this(type, null);
    }

    public RefreshEvent(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
