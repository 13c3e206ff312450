package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.clicklisteners.ActionClickListener;
import app.tv.ui.VodItemBinding;
import app.ui.handler.MenuLongClick;
import bean.History;

public class HistoryManager extends TextAdapter<History> {

    public final Object listener;
    public boolean deleteMode;

    public HistoryManager(Object listener) {
        this.listener = listener;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(VodItemBinding.create(parent)) {
        };
    }

    @Override
    protected void bind(View view, History item, int position) {
        VodItemBinding.set(view, item.getVodName(), "", item.getSiteKey(), deleteMode);
        view.setOnClickListener(new ActionClickListener(this, item, 2));
        view.setOnLongClickListener(new MenuLongClick(this, 2));
    }
}
