package androidx.viewbinding;

import android.view.View;

/** Stand-in for the view binding library's interface (not served by Maven Central). */
public interface ViewBinding {
    View getRoot();
}
