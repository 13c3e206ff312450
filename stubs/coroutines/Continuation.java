package coroutines;

/** Stand-in for the Kotlin runtime's continuation; only named as a return type. */
public interface Continuation {
}
