/*
 * Vod card presenter whose cards click through a ClickDispatcher created with 4, in place of the
 * parent's ActionClickListener.
 */
package card;

import android.view.View;

import app.clicklisteners.ClickDispatcher;

public class VodListPresenter extends VodCardPresenter {

    public VodListPresenter(VodCardPresenter.OnClickListener listener) {
        super(listener);
    }

    @Override
    protected View.OnClickListener listener(Object item) {
        return new ClickDispatcher(this, item, 4);
    }
}
