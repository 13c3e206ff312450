/*
 * Click handler for the cast screen whose mode selects the action. Mode 0 switches to the other
 * player, mode 1 forwards to the activity's shared view-click handler, and any other value steps
 * the video scale. The scale index lives on the activity and is read and written here, so it stays
 * in step with the value passed to setScale.
 */
package app.ui.handler;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.CastActivity;
import com.ystv.tv.R;

import databinding.CastControlBinding;
import util.ResUtil;

public final class CastActionClick implements View.OnClickListener {

    public final int mode;
    public final CastActivity activity;

    public CastActionClick(CastActivity castActivity, int mode) {
        this.mode = mode;
        this.activity = castActivity;
    }

    @Override
    public final void onClick(View view) {
        int next = 0;
        switch (this.mode) {
            case 0:
                CastActivity castActivity = this.activity;
                // The player is switched before setup so that the new player is bound to the
                // views. The label then shows the new player's name before refreshPlayer runs.
                castActivity.players.switchPlayer();
                castActivity.players.setup(castActivity.getPrimaryView(), castActivity.getSecondaryView());
                ((CastControlBinding) castActivity.binding.control).playerText.setText(castActivity.players.getPlayerName());
                castActivity.refreshPlayer();
                return;
            case 1:
                CastActivity.onViewClick(this.activity, view);
                return;
            default:
                CastActivity castActivity2 = this.activity;
                String[] scales = ResUtil.getStringArray(R.array.select_scale);
                int current = castActivity2.scaleIndex;
                // Cycles through the select_scale array. With 4 entries, index 3 wraps to 0 and
                // index 1 moves to 2.
                if (current != scales.length - 1) {
                    next = 1 + current;
                }
                castActivity2.scaleIndex = next;
                castActivity2.setScale(next);
                return;
        }
    }
}
