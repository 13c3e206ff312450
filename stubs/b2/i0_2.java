// Stand-in for the media engine's ExoTimeoutException (1 = release timed out).
package b2;

public final class i0_2 extends RuntimeException {
    public final int timeoutOperation;

    public i0_2(int timeoutOperation) {
        // Only release is named here; the engine also names foreground-mode and surface-detach
        // timeouts.
        super(timeoutOperation == 1 ? "Player release timed out." : "Undefined timeout.");
        this.timeoutOperation = timeoutOperation;
    }
}
