// Stand-in for the media engine's SphericalGLSurfaceView: the surface it hands to its listeners.
package spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalView {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final List<SurfaceListener> listeners = new CopyOnWriteArrayList<>();

    public interface SurfaceListener {
        void onSurfaceChanged(Surface surface);
    }
}
