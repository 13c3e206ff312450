package functions;

/** Stand-in for the Kotlin runtime's two-argument function. */
public interface Lambda2 {
    Object invoke(Object first, Object second);
}
