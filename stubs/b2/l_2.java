// Stand-in for the media engine's ExoPlaybackException.
package b2;

import android.os.Bundle;

import q1.h_2;

public class l_2 extends Exception implements h_2 {
    public final int errorCode;

    public l_2(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * The cause is never restored, unlike the library's bundle constructor.
     */
    public l_2(Bundle bundle) {
        this(bundle.getString("1"), null, bundle.getInt("2", 1000));
    }

    public static l_2 b(RuntimeException cause, int errorCode) {
        return new l_2("Unexpected runtime error", cause, errorCode);
    }
}
