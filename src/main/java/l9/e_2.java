package l9;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import bean.Choice;

/** Adapter of the select dialog's choices; a click goes to the callback. */
public class e_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Takes the clicked choice. */
    public interface a_2 {
        void a(Choice choice);
    }

    public final List<Choice> items;
    public final a_2 callback;

    public e_2(List<Choice> items, a_2 callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setPadding(32, 16, 32, 16);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Choice choice = items.get(position);
        ((TextView) holder.itemView).setText(choice.getName());
        holder.itemView.setSelected(choice.selected);
        holder.itemView.setOnClickListener(v -> callback.a(choice));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
