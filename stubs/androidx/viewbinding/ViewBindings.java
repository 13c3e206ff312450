package androidx.viewbinding;

import android.view.View;

/** Stand-in for the view binding library's lookup helper (not served by Maven Central). */
public final class ViewBindings {

    public static <T extends View> T findChildViewById(View rootView, int id) {
        // Unlike the library, which searches only the root's children, this can also return the
        // root itself.
        return rootView.findViewById(id);
    }
}
