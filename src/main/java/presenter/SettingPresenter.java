/*
 * Card presenter for SettingItem entries: it fills CardPresenter's text hook with the item's name
 * and its click hook with an ActionClickListener of kind 12, and keeps the listener it was built
 * with.
 */
package presenter;

import android.view.View;

import app.clicklisteners.ActionClickListener;
import bean.SettingItem;
import card.CardPresenter;

public class SettingPresenter extends CardPresenter {

    public interface OnClickListener {
        void onSettingClick(SettingItem item);
    }

    public final OnClickListener listener;

    public SettingPresenter(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence text(Object item) {
        return ((SettingItem) item).getName();
    }

    @Override
    protected View.OnClickListener listener(Object item) {
        return new ActionClickListener(this, item, 12);
    }
}
