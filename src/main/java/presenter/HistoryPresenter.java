/*
 * Card presenter for History entries, with one deleteMode flag shared by all of its cards. Views
 * come from VodItemBinding, which receives the vod name, the site key and the flag. Clicks go to
 * an ActionClickListener of kind 10.
 */
package presenter;

import android.view.View;
import android.view.ViewGroup;

import app.clicklisteners.ActionClickListener;
import app.tv.ui.VodItemBinding;
import bean.History;
import card.CardPresenter;
import fragment.HomeFragment;

public class HistoryPresenter extends CardPresenter {

    public final HomeFragment listener;
    public boolean deleteMode;

    public HistoryPresenter(HomeFragment listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(VodItemBinding.create(parent));
    }

    @Override
    protected void bind(View view, Object item) {
        VodItemBinding.set(view, text(item), "", ((History) item).getSiteKey(), deleteMode);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        super.onBindViewHolder(holder, item);
        holder.view.setOnLongClickListener(v -> {
            deleteMode = !deleteMode;
            // The range from 0 to size covers every row, so each card is rebound with the new
            // flag; returning true consumes the long press so no click fires as well.
            listener.historyAdapter.notifyArrayItemRangeChanged(0, listener.historyAdapter.size());
            return true;
        });
    }

    @Override
    protected CharSequence text(Object item) {
        return ((History) item).getVodName();
    }

    @Override
    protected View.OnClickListener listener(Object item) {
        return new ActionClickListener(this, item, 10);
    }
}
