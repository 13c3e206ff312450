/*
 * Holds a LinearLayout row and its label TextView as given by the caller, and exposes the row as
 * the binding root.
 */
package app.tv.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelRowBinding implements ViewBinding {
    public final int variant;
    public final TextView label;
    public final LinearLayout root;

    /**
     * No lookup or null check happens here, so the caller must pass views from the same inflated
     * row.
     */
    public LabelRowBinding(LinearLayout root, TextView label, int variant) {
        this.root = root;
        this.variant = variant;
        this.label = label;
    }

    public LinearLayout getRootView() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }


}
