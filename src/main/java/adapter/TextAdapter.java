/*
 * Keeps the items and makes one focusable TextView per row, setting its text from
 * String.valueOf(item). The subclass's bind then runs, and may overwrite that text and attach
 * listeners.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Items shown as focusable text rows; a subclass sets each row's listeners in bind, and may make its own rows. */
public abstract class TextAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<T> items = new ArrayList<>();

    /**
     * A null list just empties the adapter; the items are copied in, so later changes to the
     * caller's list are not seen.
     */
    public void setItems(List<? extends T> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setPadding(24, 12, 24, 12);
        // Width is WRAP_CONTENT (-2) in a horizontally scrolling list and MATCH_PARENT (-1)
        // otherwise; the parent must be a RecyclerView with a layout manager.
        view.setLayoutParams(new RecyclerView.LayoutParams(((RecyclerView) parent).getLayoutManager().canScrollHorizontally() ? -2 : -1, -2));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        // Rows from a subclass's own onCreateViewHolder may not be TextViews; then the text is
        // left to bind.
        if (holder.itemView instanceof TextView) ((TextView) holder.itemView).setText(String.valueOf(item));
        bind(holder.itemView, item, position);
    }

    protected abstract void bind(View view, T item, int position);
}
