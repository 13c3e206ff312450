/*
 * Wraps the info panel's root view as a ViewBinding, returning it from getRoot.
 */
package app.tv.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
    public final View root;

    public InfoPanelBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
