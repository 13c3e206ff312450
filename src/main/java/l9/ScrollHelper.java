package l9;

import android.view.View;

import app.ui.listener.DialogClickListener;

/**
 * Ties a trigger view to its owner: a click on it (DialogClickListener 14) makes the owner refresh.
 */
public final class ScrollHelper {

    public interface Owner {
        void refresh();
    }

    public final Owner owner;

    public ScrollHelper(Owner owner, View trigger) {
        this.owner = owner;
        trigger.setOnClickListener(new DialogClickListener(this, 14));
    }
}
