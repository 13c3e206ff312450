/*
 * A RecyclerView adapter over a FilterOption list, with rows made by TextListAdapter.create. Each
 * bind shows the option's name, activates the row from the adapter-wide active flag, and marks it
 * selected for single- or multi-select options. It then attaches a TabClickListener. setActive
 * rebinds every row; refreshItem rebinds one.
 */
package viewmodel;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dialog.TextListAdapter;
import dialog.TextListAdapter.Holder;

import java.util.List;

import app.ui.TabClickListener;
import bean.FilterOption;

/** The rows of a SettingsDialog; a click is TabClickListener kind 1, which reads mode. */
public final class SettingsViewModel extends RecyclerView.Adapter<Holder> {

    public final List<FilterOption> items;
    public Object settingsDialog;
    public int mode;
    public int state;
    public boolean active;

    public SettingsViewModel(List<FilterOption> items) {
        this.items = items;
    }

    public void setActive(boolean active) {
        this.active = active;
        notifyItemRangeChanged(0, getItemCount());
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TextListAdapter.create(parent);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FilterOption option = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(option.name);
        view.setActivated(active);
        view.setSelected(option.isMultiSelect() || option.isSingleSelect());
        // position is the index at bind time, so any change to items needs a matching notify call,
        // or the listener keeps a stale index.
        view.setOnClickListener(new TabClickListener(this, option, position, 1));
    }
}
