package card;

import android.view.View;

import app.clicklisteners.ActionClickListener;
import bean.Vod;

public class VodCardPresenter extends CardPresenter {

    public interface OnClickListener {
        void onItemClick(Vod item);
    }

    public final OnClickListener listener;

    public VodCardPresenter(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence text(Object item) {
        return ((Vod) item).getVodName();
    }

    @Override
    protected View.OnClickListener listener(Object item) {
        return new ActionClickListener(this, item, 5);
    }
}
