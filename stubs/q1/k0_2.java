// Stand-in for the media engine's TrackGroup as a Bundleable (restored by its creator h).
package q1;

public final class k0_2 implements h_2 {
    public static final h_2.a_2 h = bundle -> new k0_2(bundle.getString("0", ""));
    public final String id;

    public k0_2(String id) {
        this.id = id;
    }
}
