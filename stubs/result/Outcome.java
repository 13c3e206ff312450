package result;

/** Stand-in for the Kotlin runtime's result value and its failure. */
public final class Outcome {

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
