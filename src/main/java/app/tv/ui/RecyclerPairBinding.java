/*
 * Holds a CustomRecyclerView as root, a list reference and a variant number, all as given. Nothing
 * requires root and list to differ, so both may refer to the same recycler.
 */
package app.tv.ui;

import android.view.View;

import com.lvdoui6.android.tv.ui.custom.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {
    public final CustomRecyclerView list;

    public final int variant;

    public final CustomRecyclerView root;

    public CustomRecyclerView getRootView() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public RecyclerPairBinding(CustomRecyclerView root, CustomRecyclerView list, int variant) {
        this.root = root;
        this.list = list;
        this.variant = variant;
    }

}
