/*
 * Lists backend groups for the GroupDialog as text rows with name and price. A click on a row
 * becomes an ActionClickListener carrying this adapter, the group and kind 4.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lvdoui6.android.tv.lvdou.bean.AdmGroup;

import java.util.ArrayList;
import java.util.List;

import app.clicklisteners.ActionClickListener;
import dialog.GroupDialog;
import dialog.TextListAdapter;

public final class GroupAdapter extends RecyclerView.Adapter<TextListAdapter.Holder> {

    public final GroupDialog listener;
    public final List<AdmGroup.DataBean> items = new ArrayList<>();

    public GroupAdapter(GroupDialog listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws every row; unlike TextAdapter.setItems, a null list is
     * not accepted and makes addAll throw.
     */
    public void setItems(List<AdmGroup.DataBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TextListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TextListAdapter.create(parent);
    }

    @Override
    public void onBindViewHolder(TextListAdapter.Holder holder, int position) {
        // Rows come from TextListAdapter.create and are treated as TextViews; a group named Gold
        // priced 30 shows as "Gold  ¥30".
        AdmGroup.DataBean item = items.get(position);
        ((TextView) holder.itemView).setText(item.getName() + "  ¥" + item.getPrice());
        holder.itemView.setOnClickListener(new ActionClickListener(this, item, 4));
    }
}
