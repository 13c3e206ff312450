// Stand-in for androidx.core's InputConnectionCompat.OnCommitContentListener.
package t0;

import android.os.Bundle;
import android.view.View;

public interface d_2 {
    boolean d(e_2 inputContentInfo, int flags, Bundle opts);

    static d_2 forView(View view) {
        return new o0.g0_2(view, 0);
    }
}
