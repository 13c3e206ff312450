/*
 * Shows HistoryItem names in a RecyclerView created in onCreateView, while the Adapter keeps the
 * items and the selected index. update places an item at the index it carries. setSelection moves
 * the highlight and scrolls to it once the view exists.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import bean.HistoryItem;
import app.task.KindCallback;

/** The exported history list: a changed row is updated in place and selected. */
public class HistoryExportCoordinator extends Fragment {
    public final Adapter adapter = new Adapter();
    /**
     * Callback object created with this fragment and kind 0.
     */
    public final KindCallback observer = new KindCallback(this, 0);
    /**
     * Null until onCreateView runs.
     */
    public RecyclerView list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    /**
     * A full rebind is needed because both the old and the new selected rows change; the index is
     * not range-checked.
     */
    public void setSelection(int index) {
        adapter.selected = index;
        adapter.notifyDataSetChanged();
        if (list != null) list.scrollToPosition(index);
    }

    public static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<HistoryItem> items = new ArrayList<>();
        /**
         * -1 means no row is selected.
         */
        public int selected = -1;

        /** Replaces the row at the item's index, or appends it past the end. */
        public void update(HistoryItem item) {
            int index = item.getIndex();
            // For example, with 3 items, index 1 replaces the second row, while index 5 or -1
            // appends at position 3. The stored position can therefore differ from the item's own
            // index.
            if (index >= 0 && index < items.size()) {
                items.set(index, item);
                notifyItemChanged(index);
            } else {
                items.add(item);
                notifyItemInserted(items.size() - 1);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass around a bare TextView.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).getName());
            holder.itemView.setSelected(position == selected);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
