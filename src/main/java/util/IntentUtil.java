/*
 * Wraps an intent in the system app chooser with no title.
 */
package util;

import android.content.Intent;

public final class IntentUtil {

    public static Intent chooser(Intent intent) {
        return Intent.createChooser(intent, null);
    }
}
