/*
 * Lists the four player display switches as text rows, each label showing the switch's stored
 * state. The states are read through ApiCallback at bind time, so a changed switch shows only
 * after its row is bound again.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;
import dialog.TextListAdapter;
import dialog.TextListAdapter.Holder;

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
        // Any position past 2 falls to the mini-progress getter. For example, position 1 with
        // speed on yields the speed label, a colon and the "on" string.
        boolean on = position == 0 ? ApiCallback.isDisplayTime() : position == 1 ? ApiCallback.isDisplaySpeed() : position == 2 ? ApiCallback.isDisplayDuration() : ApiCallback.isDisplayMiniProgress();
        view.setText(ResUtil.getString(NAMES[position]) + "：" + ResUtil.getString(on ? R.string.setting_on : R.string.setting_off));
        view.setOnClickListener(new OptionClickListener(this, position, 1));
    }
}
