/*
 * Holds the root LinearLayout, icon ImageView and title TextView of an icon-and-title item, so
 * callers reach them without view lookups. Nothing is looked up here; it keeps exactly what the
 * caller passes.
 */
package app.tv.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
    public final ImageView icon;
    public final int variant;
    public final TextView title;
    public final LinearLayout root;

    /**
     * variant is stored unchanged, and nothing checks that it matches the views passed.
     */
    public ImageItemBinding(LinearLayout root, ImageView icon, TextView title, int variant) {
        this.root = root;
        this.variant = variant;
        this.icon = icon;
        this.title = title;
    }

    public LinearLayout getRootView() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }


}
