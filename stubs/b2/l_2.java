// Stand-in for the media engine's ExoPlaybackException.
package b2;

import android.os.Bundle;

import q1.h_2;

public class l_2 extends Exception implements h_2 {
    public static final h_2.a_2 CREATOR = new o0.e_2(13);
    public static final String KEY_MESSAGE = "1";
    public static final String KEY_CODE = "2";
    public final int errorCode;

    public l_2(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public l_2(Bundle bundle) {
        this(bundle.getString(KEY_MESSAGE), null, bundle.getInt(KEY_CODE, 1000));
    }

    /** createForUnexpected */
    public static l_2 b(RuntimeException cause, int errorCode) {
        return new l_2("Unexpected runtime error", cause, errorCode);
    }
}
