package presenter;

import android.view.View;

import app.clicklisteners.ActionClickListener;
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
    public void onBindViewHolder(ViewHolder holder, Object item) {
        super.onBindViewHolder(holder, item);
        holder.view.setOnLongClickListener(v -> {
            deleteMode = !deleteMode;
            listener.historyAdapter.notifyArrayItemRangeChanged(0, listener.historyAdapter.size());
            return true;
        });
    }

    @Override
    protected CharSequence text(Object item) {
        return (deleteMode ? "✕ " : "") + ((History) item).getVodName();
    }

    @Override
    protected View.OnClickListener listener(Object item) {
        return new ActionClickListener(this, item, 10);
    }
}
