package card;

import android.view.View;

import app.clicklisteners.ActionClickListener;
import bean.Vod;

public class VodRowPresenter extends CardPresenter {

    public final VodCardPresenter.OnClickListener listener;

    public VodRowPresenter(VodCardPresenter.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence text(Object item) {
        return ((Vod) item).getVodName();
    }

    @Override
    protected View.OnClickListener listener(Object item) {
        return new ActionClickListener(this, item, 6);
    }
}
