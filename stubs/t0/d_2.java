// Stand-in for androidx.core's InputConnectionCompat.OnCommitContentListener.
package t0;

import android.os.Bundle;

public interface d_2 {
    boolean onCommitContent(e_2 inputContentInfo, int flags, Bundle opts);
}
