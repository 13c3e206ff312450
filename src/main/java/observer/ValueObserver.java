package observer;

/** Takes each result a background load delivers. */
public interface ValueObserver {
    /**
     * Receives Object, so each implementation casts to the type its load delivers.
     */
    void onResultLoaded(Object o);
}
