/*
 * Card presenter for FuncItem entries: it fills CardPresenter's text hook with the item's name and
 * its click hook with an ActionClickListener of kind 9.
 */
package presenter;

import android.view.View;

import app.clicklisteners.ActionClickListener;
import bean.FuncItem;
import card.CardPresenter;
import fragment.HomeFragment;

public class FuncPresenter extends CardPresenter {

    public final HomeFragment listener;

    public FuncPresenter(HomeFragment listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence text(Object item) {
        return ((FuncItem) item).getName();
    }

    @Override
    protected View.OnClickListener listener(Object item) {
        return new ActionClickListener(this, item, 9);
    }
}
