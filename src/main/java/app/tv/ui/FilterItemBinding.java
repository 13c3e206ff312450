/*
 * Wraps a list item from the adapter_filter layout whose single TextView serves as both root and
 * label. The item is inflated without being attached to its parent, so the caller decides when to
 * add it.
 */
package app.tv.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ystv.tv.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class FilterItemBinding implements ViewBinding {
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

    public FilterItemBinding(TextView root, TextView label, int variant) {
        this.root = root;
        this.label = label;
        this.variant = variant;
    }

    /**
     * Passing attachToRoot false means the parent only supplies layout params. A null inflation
     * result throws NullPointerException with the message "rootView". Otherwise the same view
     * fills root and label, and variant is set to 1.
     */
    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.adapter_filter, parent, false);
        Objects.requireNonNull(root, "rootView");
        return new FilterItemBinding((TextView) root, (TextView) root, 1);
    }
}
