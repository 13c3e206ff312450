// Stand-in for the media engine's util class: the SDK level it reads.
package common;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
