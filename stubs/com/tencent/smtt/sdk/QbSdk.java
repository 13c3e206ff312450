// Stand-in for the X5 web kernel SDK: no kernel is ever installed.
package com.tencent.smtt.sdk;

import android.content.Context;

public final class QbSdk {

    /** The installed kernel's version; 0 means none. */
    public static int getTbsVersion(Context context) {
        return 0;
    }
}
