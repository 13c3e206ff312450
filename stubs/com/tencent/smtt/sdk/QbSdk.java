// Stand-in for the X5 web kernel SDK: no kernel is ever installed.
package com.tencent.smtt.sdk;

import android.content.Context;

public final class QbSdk {

    public static int getTbsVersion(Context context) {
        return 0;
    }
}
