// Stand-in for the media engine's AudioAttributes.
package q1;

public final class d_2 implements h_2 {
    public static final String h = "0", i = "1", j = "2", k = "3", l = "4";
    public final int usage;

    /**
     * Keeps only usage and drops the other arguments.
     */
    public d_2(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.usage = usage;
    }
}
