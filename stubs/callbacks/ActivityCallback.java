package callbacks;

import android.app.Activity;

/** Stand-in for the image loader's first-frame waiter callback. */
public interface ActivityCallback {
    void onActivityAttached(Activity activity);
}
