package events;

/** Stand-in marker interface for an event callback of the media engine. */
public interface EventCallback {
}
