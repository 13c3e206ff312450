// Stand-in for the media engine's ExoPlayerImpl: only a static marker is read here (see app.task.PlayerImpl).
package b2;

public final class e0_2 {
    public static int m0;
}
