/*
 * Handles a click on one row of a RecyclerView adapter, using the row position captured at
 * construction. Kind 0 applies the chosen entry through the owning control and dismisses it; any
 * other kind toggles one of four display preferences and redraws the whole options list.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.DisplayOptionsAdapter;
import prefs.Preferences;

public final class OptionClickListener implements View.OnClickListener {
	public final int kind;
	public final RecyclerView.Adapter adapter;
	public final int position;

	public OptionClickListener(RecyclerView.Adapter adapter, int position, int kind) {
		this.kind = kind;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0: {
				androidx.media3.ui.b_2.d_2 speedAdapter = (androidx.media3.ui.b_2.d_2) this.adapter;
				int selected = this.position;
				// Clicking the entry that is already selected skips the apply call but still
				// dismisses.
				if (selected != speedAdapter.f) {
					androidx.media3.ui.b_2.b(speedAdapter.this$0, speedAdapter.e[selected]);
				}

				speedAdapter.this$0.k.dismiss();
				return;
			}
			default: {
				DisplayOptionsAdapter optionsAdapter = (DisplayOptionsAdapter) this.adapter;
				int selected = this.position;
				// Positions 0 to 3 toggle the time, speed, duration and mini-progress flags by
				// writing the negation of each current value; any other position changes nothing
				// but still refreshes.
				if (selected == 0) {
					Preferences.put("display_time", !api.ApiCallback.isDisplayTime());
				} else if (selected == 1) {
					Preferences.put("display_speed", !api.ApiCallback.isDisplaySpeed());
				} else if (selected == 2) {
					Preferences.put("display_duration", !api.ApiCallback.isDisplayDuration());
				} else if (selected == 3) {
					Preferences.put("display_mini_progress", !api.ApiCallback.isDisplayMiniProgress());
				}

				// Every row is redrawn, not only the clicked one, since each row shows its own
				// flag.
				optionsAdapter.notifyItemRangeChanged(0, optionsAdapter.getItemCount());
				return;
			}
		}
	}
}
