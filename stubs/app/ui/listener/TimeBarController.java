// Stand-in for media3-ui's PlayerControlViewLayoutManager: shows and hides the control view's bars, overflow and minimal mode.
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.media3.ui.b_2;

/**
 * Bars change by setting their visibility at once, where media3's layout manager animates them in
 * and out; minimal mode here depends on a fixed width alone, while the library compares the view's
 * width with the space its bars need.
 */
public final class TimeBarController {
    public final ViewGroup controlView;
    public final ViewGroup mainBar;
    public final View timeBar;
    public final View backgroundView;
    public final View overflowShowButton;
    public final View overflowHideButton;
    public final ArrayList<View> shownButtons = new ArrayList<>();
    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(250);
    public boolean minimalMode;
    public int uxState;
    private final Runnable hideMainBar = new ViewVisibilityRunnable(this, 0);
    private final Runnable hideAllBars = new ViewVisibilityRunnable(this, 1);

    public TimeBarController(ViewGroup controlView, ViewGroup mainBar, View timeBar) {
        this.controlView = controlView;
        this.mainBar = mainBar;
        this.timeBar = timeBar;
        for (int index = 1; index < mainBar.getChildCount(); index++) shownButtons.add(mainBar.getChildAt(index));
        controlView.addView(backgroundView = new View(controlView.getContext()), 0);
        mainBar.addView(overflowShowButton = b_2.text(controlView.getContext(), "more"));
        controlView.addView(overflowHideButton = b_2.text(controlView.getContext(), "back"));
        shownButtons.add(overflowShowButton);
        overflowHideButton.setVisibility(View.GONE);
        overflowShowButton.setOnClickListener(new ActionClickListener(this, 1));
        overflowHideButton.setOnClickListener(new DialogClickListener(this, 1));
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setUxState(2);
            }
        });
        // A width change decides minimal mode (under 200 px); the layout follows on the next frame.
        controlView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (r - l == or - ol) return;
            minimalMode = r - l < 200;
            v.post(new ViewVisibilityRunnable(this, 3));
        });
    }

    /** Shows every bar, then hides the main bar after 5 s. */
    public void show() {
        setUxState(0);
        controlView.removeCallbacks(hideAllBars);
        controlView.removeCallbacks(hideMainBar);
        controlView.postDelayed(hideMainBar, 5000);
    }

    public void hide() {
        controlView.removeCallbacks(hideMainBar);
        controlView.removeCallbacks(hideAllBars);
        controlView.post(new ViewVisibilityRunnable(this, 2));
    }

    /** hideMainBar: only the progress stays, and after 2 s the rest goes too. */
    public void hideBars() {
        setUxState(1);
        controlView.postDelayed(hideAllBars, 2000);
    }

    /** 0 all visible, 1 only progress, 2 none. */
    public void setUxState(int state) {
        uxState = state;
        controlView.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        for (View button : shownButtons) button.setVisibility(state == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean isHiddenInMinimalMode(View view) {
        return view == overflowShowButton;
    }

    /** The overflow button swaps the main bar for the extra controls, their back button swaps back. */
    public static void onOverflowButtonClick(TimeBarController controller, View view) {
        boolean extra = view == controller.overflowShowButton;
        controller.overflowHideButton.setVisibility(extra ? View.VISIBLE : View.GONE);
        controller.mainBar.setVisibility(extra ? View.INVISIBLE : View.VISIBLE);
        controller.controlView.removeCallbacks(controller.hideMainBar);
        controller.controlView.postDelayed(controller.hideMainBar, 5000);
    }
}
