package helper;

import android.view.View;

import app.ui.listener.DialogClickListener;

/** A click on the trigger view (DialogClickListener default) makes the owner refresh. */
public final class ScrollHelper {

    public interface Owner {
        void refresh();
    }

    public final Owner owner;

    /**
     * Replaces any click listener the trigger already had.
     */
    public ScrollHelper(Owner owner, View trigger) {
        this.owner = owner;
        trigger.setOnClickListener(new DialogClickListener(this, 14));
    }
}
