/*
 * Shows any item by its toString and sends clicks through an ActionClickListener of kind 11 built
 * with this presenter and the item.
 */
package presenter;

import android.widget.TextView;

import app.clicklisteners.ActionClickListener;

public class TextPresenter extends TextItemPresenter {

    public final Object listener;

    public TextPresenter(Object listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(TextView view, Object item) {
        view.setText(item.toString());
        view.setOnClickListener(new ActionClickListener(this, item, 11));
    }
}
