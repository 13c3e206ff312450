/*
 * Runs one deferred step on a TimeBarController, chosen by kind. Kinds 0 to 2 hide the bars, start
 * the hide animator or set UX state 2. Any other kind lays the controls out again for the current
 * minimal-mode flag.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;

import com.ystv.tv.R;

public final class ViewVisibilityRunnable implements Runnable {
	public final int kind;
	public final TimeBarController playerView;

	public ViewVisibilityRunnable(TimeBarController playerView, int kind) {
		this.kind = kind;
		this.playerView = playerView;
	}

	@Override
	public final void run() {
		TimeBarController controller = playerView;
		switch (kind) {
			case 0:
				controller.hideBars();
				return;
			case 1:
				controller.hideAnimator.start();
				return;
			case 2:
				controller.setUxState(2);
				return;
			default:
				View background = controller.backgroundView;
				if (background != null) {
					// Minimal mode shows the background and drops the time bar's bottom margin to
					// 0; normal mode hides the background and restores the margin from
					// exo_styled_progress_margin_bottom.
					background.setVisibility(controller.minimalMode ? View.VISIBLE : View.INVISIBLE);
				}

				if (controller.timeBar != null) {
					int maxBarHeight = controller.controlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
					ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) controller.timeBar.getLayoutParams();
					if (lp != null) {
						lp.bottomMargin = controller.minimalMode ? 0 : maxBarHeight;
						controller.timeBar.setLayoutParams(lp);
					}

					View bar = controller.timeBar;
					if (bar instanceof DefaultTimeBar) {
						DefaultTimeBar timeBar = (DefaultTimeBar) bar;
						// The scrubber is hidden in minimal mode and hidden with
						// hideScrubber(false) when uxState is 1. It is left unchanged when uxState
						// is 3 and shown in every other state.
						if (controller.minimalMode) {
							timeBar.hideScrubber(true);
						} else {
							int uxState = controller.uxState;
							if (uxState == 1) {
								timeBar.hideScrubber(false);
							} else if (uxState != 3) {
								// Show the scrubber again at full size
								timeBar.showScrubber();
							}
						}
					}
				}

				// Each shown button stays visible, except that buttons marked as hidden in minimal
				// mode become invisible while minimal mode is on.
				for (View view : controller.shownButtons) {
					view.setVisibility(controller.minimalMode && controller.isHiddenInMinimalMode(view) ? View.INVISIBLE : View.VISIBLE);
				}
				return;
		}
	}
}
