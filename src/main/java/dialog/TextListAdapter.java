/*
 * Backs a RecyclerView of text rows built in code. create makes each row a padded, focusable
 * TextView. onBindViewHolder sets the row's text and its activated state from selected, and a
 * click forwards the row's current adapter position to the OnItemClick listener. The adapter never
 * changes selected itself, so whoever moves the selection must update the field and notify the
 * adapter.
 */
package dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ystv.tv.R;

import java.util.List;

/** One focusable text row per item; the selected row is shown activated; a click reports its position. */
public final class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.Holder> {

    public interface OnItemClick {
        void onItemClick(int position);
    }

    public final List<String> items;
    public final OnItemClick listener;
    /**
     * Index of the activated row; a value outside 0..size-1 leaves every row unactivated.
     */
    public int selected;

    public TextListAdapter(List<String> items, int selected, OnItemClick listener) {
        this.items = items;
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return create(parent);
    }

    public static Holder create(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setBackgroundResource(R.drawable.shape_setting_row);
        view.setFocusable(true);
        // Padding is in raw pixels, not dp.
        view.setPadding(24, 16, 24, 16);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(items.get(position));
        view.setActivated(position == selected);
        // The position is read at click time, so it stays correct after rows are inserted or
        // removed without a rebind.
        view.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
