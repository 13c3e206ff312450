// Stand-in for the media engine's Bundleable and its Creator (restores an object from a Bundle).
package q1;

import android.os.Bundle;

public interface h_2 {

    interface a_2 {
        h_2 fromBundle(Bundle bundle);
    }
}
