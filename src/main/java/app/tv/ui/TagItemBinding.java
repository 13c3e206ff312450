/*
 * Keeps a TextView root, a label TextView and a caller-chosen variant exactly as passed.
 * getRootView returns the root typed as TextView, so callers skip the cast that getRoot needs.
 */
package app.tv.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TagItemBinding implements ViewBinding {
    public final TextView label;
    public final int variant;
    public final TextView root;

    public TextView getRootView() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public TagItemBinding(TextView root, TextView label, int variant) {
        this.root = root;
        this.label = label;
        this.variant = variant;
    }

}
