package event;

/**
 * Result of the config request, posted on the EventBus: success with the config JSON, or failure
 * with the message.
 */
public class ConfigEvent<T> {

    public final boolean success;
    /**
     * Holds the JSON when success is true and the message otherwise.
     */
    public T data;

    public ConfigEvent(boolean success, T data) {
        this.success = success;
        this.data = data;
    }
}
