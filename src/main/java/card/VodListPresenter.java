package card;

import android.view.View;

import app.clicklisteners.ClickDispatcher;
import bean.Vod;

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
