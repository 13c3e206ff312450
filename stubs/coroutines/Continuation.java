package coroutines;

/** Stand-in for the Kotlin runtime's continuation. */
public interface Continuation {
    void resumeWith(Object result);
}
