package card;

import android.view.View;

import app.clicklisteners.ClickDispatcher;
import bean.Vod;

/**
 * A home vod list item; a click opens the vod through the listener.
 */
public class VodListPresenter extends CardPresenter {

    public final VodCardPresenter.OnClickListener listener;

    public VodListPresenter(VodCardPresenter.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence text(Object item) {
        return ((Vod) item).getVodName();
    }

    @Override
    protected View.OnClickListener listener(Object item) {
        return new ClickDispatcher(this, item, 4);
    }
}
