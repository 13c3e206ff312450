// Stand-in for the media engine's ExtractorsFactory.
package y2;

import android.net.Uri;

import java.util.Map;

public interface r_2 {
    n_2[] createExtractors();

    n_2[] createExtractors(Uri uri, Map map);
}
