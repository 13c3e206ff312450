// Stand-in for androidx.core's ViewCompat content receiving: a view's receiver, or text views take the clip's text.
package o0;

import android.view.View;
import android.widget.EditText;

import java.util.Map;
import java.util.WeakHashMap;

public final class e0_2 {
    private static final Map<View, Receiver> receivers = new WeakHashMap<>();

    /** OnReceiveContentListener: returns what it did not consume. */
    public interface Receiver {
        c_2 onReceiveContent(View view, c_2 payload);
    }

    public static void setOnReceiveContentListener(View view, Receiver receiver) {
        receivers.put(view, receiver);
    }

    /** performReceiveContent: null when the content was consumed. */
    public static c_2 r(View view, c_2 payload) {
        Receiver receiver = receivers.get(view);
        if (receiver != null) return receiver.onReceiveContent(view, payload);
        if (!(view instanceof EditText)) return payload;
        EditText edit = (EditText) view;
        CharSequence text = payload.clip.getItemAt(0).coerceToText(view.getContext());
        int start = Math.max(edit.getSelectionStart(), 0);
        int end = Math.max(edit.getSelectionEnd(), 0);
        edit.getText().replace(Math.min(start, end), Math.max(start, end), text);
        return null;
    }
}
