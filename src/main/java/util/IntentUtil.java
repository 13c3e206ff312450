package util;

import android.content.Intent;

/** Intent helpers. */
public final class IntentUtil {

    private IntentUtil() {
    }

    /** Lets the user pick the app that handles the intent. */
    public static Intent chooser(Intent intent) {
        return Intent.createChooser(intent, null);
    }
}
