// Stand-in for androidx.core's ViewCompat content receiving: text views take the clip's text.
package o0;

import android.view.View;
import android.widget.EditText;

public final class e0_2 {

    /** performReceiveContent: null when the content was consumed. */
    public static c_2 r(View view, c_2 payload) {
        if (!(view instanceof EditText)) return payload;
        EditText edit = (EditText) view;
        int start = Math.max(edit.getSelectionStart(), 0);
        int end = Math.max(edit.getSelectionEnd(), 0);
        edit.getText().replace(Math.min(start, end), Math.max(start, end), payload.clip.getItemAt(0).coerceToText(view.getContext()));
        return null;
    }
}
