/*
 * Holds the update dialog's root LinearLayout, four text views and a progress bar, all supplied
 * once to the constructor and fixed afterwards. getRoot returns the root so the binding can stand
 * in wherever a ViewBinding is expected.
 */
package app.tv.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogUpdateBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView cancel;
    public final TextView confirm;
    public final TextView desc;
    public final ProgressBar progressBar;
    public final TextView version;

    public DialogUpdateBinding(LinearLayout root, TextView cancel, TextView confirm, TextView desc, ProgressBar progressBar, TextView version) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.desc = desc;
        this.progressBar = progressBar;
        this.version = version;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
