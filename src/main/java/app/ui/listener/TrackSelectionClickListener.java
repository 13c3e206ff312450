/*
 * Applies one captured track choice on click. Only when the player reports command 29 as available
 * does it build new parameters with a TrackGroupHolder override for the captured media item and
 * track, limited to that track's type. It passes these to the player, then updates and dismisses
 * the dialog; otherwise the click does nothing.
 */
package app.ui.listener;

import android.view.View;

import com.google.common.collect.ImmutableList;

import q1.MediaItemHolder;
import q1.TrackGroupHolder;
import q1.d0_2;

public final class TrackSelectionClickListener implements View.OnClickListener {
	public final androidx.media3.ui.b_2.k_2 dialog;
	public final d0_2 player;
	public final MediaItemHolder mediaItem;
	public final androidx.media3.ui.b_2.j_2 trackInfo;

	public TrackSelectionClickListener(androidx.media3.ui.b_2.k_2 dialog, d0_2 player,
									   MediaItemHolder mediaItem, androidx.media3.ui.b_2.j_2 trackInfo) {
		this.dialog = dialog;
		this.player = player;
		this.mediaItem = mediaItem;
		this.trackInfo = trackInfo;
	}

	@Override
	public final void onClick(View view) {
		// 29: track selection parameters may be changed
		if (player.H(29)) {
			// ImmutableList.of makes the override a list holding exactly one track.
			player.a(player.O().a().f(new TrackGroupHolder(mediaItem, ImmutableList.of(trackInfo.b))).i(trackInfo.a.b.type).a());
			dialog.r(trackInfo.c);
			dialog.this$0.k.dismiss();
		}
	}
}
