/*
 * Click handler for the cast screen. Mode 0 passes the click to the activity's shared view-click
 * handler. Any other mode raises playback speed through addSpeed and shows the returned text on
 * the speed label.
 */
package app.ui.handler;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.CastActivity;

import databinding.CastControlBinding;

public final class CastClick implements View.OnClickListener {

    public final int mode;
    public final CastActivity activity;

    public CastClick(CastActivity castActivity, int mode) {
        this.mode = mode;
        this.activity = castActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CastActivity.onViewClick(this.activity, view);
                return;
            default:
                CastActivity castActivity = this.activity;
                ((CastControlBinding) castActivity.binding.control).speedText.setText(castActivity.players.addSpeed());
                return;
        }
    }
}
