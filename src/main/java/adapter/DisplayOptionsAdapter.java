package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dialog.TextListAdapter;
import dialog.TextListAdapter.Holder;

import com.bumptech.glide.e_2;
import com.ystv.tv.R;

import app.ui.listener.OptionClickListener;
import util.ResUtil;

/** The player's display options, each row showing its on/off state; a click is OptionClickListener kind 1. */
public final class DisplayOptionsAdapter extends RecyclerView.Adapter<Holder> {

    private static final int[] NAMES = {R.string.display_time, R.string.display_speed, R.string.display_duration, R.string.display_mini_progress};

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TextListAdapter.create(parent);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        boolean on = position == 0 ? e_2.x0() : position == 1 ? e_2.w0() : position == 2 ? e_2.u0() : e_2.v0();
        view.setText(ResUtil.getString(NAMES[position]) + "：" + ResUtil.getString(on ? R.string.setting_on : R.string.setting_off));
        view.setOnClickListener(new OptionClickListener(this, position, 1));
    }
}
