/*
 * Presenter for Vod cards. The view comes from VodItemBinding, and bind fills it with the name,
 * remarks and site key. Clicks go to an ActionClickListener created with 5, and the subclasses
 * return other listeners.
 */
package card;

import android.view.View;
import android.view.ViewGroup;

import app.clicklisteners.ActionClickListener;
import app.tv.ui.VodItemBinding;
import bean.Vod;

public class VodCardPresenter extends CardPresenter {

    /**
     * Receives the Vod behind a clicked card.
     */
    public interface OnClickListener {
        void onItemClick(Vod item);
    }

    public final OnClickListener listener;

    public VodCardPresenter(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Replaces the base TextView card with the VodItemBinding view, which is why bind is
        // overridden to use VodItemBinding.set as well.
        return new ViewHolder(VodItemBinding.create(parent));
    }

    @Override
    protected void bind(View view, Object item) {
        // Every item bound here must be a Vod, or the cast throws ClassCastException.
        Vod vod = (Vod) item;
        VodItemBinding.set(view, text(item), vod.getVodRemarks(), vod.getSiteKey(), false);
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
