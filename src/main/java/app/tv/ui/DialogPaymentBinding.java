/*
 * Holds the payment dialog's root LinearLayout and five text views, all supplied once to the
 * constructor and fixed afterwards. getRoot returns the root for code working with any
 * ViewBinding, and PayHolder keeps one instance for the dialog.
 */
package app.tv.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogPaymentBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView alipay;
    public final TextView cancel;
    public final TextView desc;
    public final TextView version;
    public final TextView wechat;

    public DialogPaymentBinding(LinearLayout root, TextView alipay, TextView cancel, TextView desc, TextView version, TextView wechat) {
        this.root = root;
        this.alipay = alipay;
        this.cancel = cancel;
        this.desc = desc;
        this.version = version;
        this.wechat = wechat;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
