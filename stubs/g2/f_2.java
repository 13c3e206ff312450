// Stand-in for the media engine's DRM session event dispatcher: a() tells that the keys loaded (counted).
package g2;

public final class f_2 {

    public static final class a_2 {
        public int keysLoaded;

        public void a() {
            keysLoaded++;
        }
    }
}
