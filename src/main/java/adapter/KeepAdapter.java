package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.clicklisteners.ActionClickListener;
import app.tv.ui.VodItemBinding;
import app.ui.handler.MenuLongClick;
import bean.Keep;

public class KeepAdapter extends TextAdapter<Keep> {

    public final Object listener;
    public boolean deleteMode;

    public KeepAdapter(Object listener) {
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
    protected void bind(View view, Keep item, int position) {
        VodItemBinding.set(view, item.getVodName(), "", item.getKey().split("\\|")[0], deleteMode);
        view.setOnClickListener(new ActionClickListener(this, item, 3));
        view.setOnLongClickListener(new MenuLongClick(this, 3));
    }
}
