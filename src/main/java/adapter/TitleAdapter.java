package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.tv.ui.VodItemBinding;

/** Title rows (adapter_vod) with a delete mode; a subclass fills each row and sets its listeners in bind. */
public abstract class TitleAdapter<T> extends TextAdapter<T> {

    public final Object listener;
    public boolean deleteMode;

    public TitleAdapter(Object listener) {
        this.listener = listener;
    }

    /**
     * Setting the mode rebinds every row so each reads the new deleteMode.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from VodItemBinding rather than plain TextViews, so TextAdapter sets no text
        // on them.
        return new RecyclerView.ViewHolder(VodItemBinding.create(parent)) {
        };
    }
}
