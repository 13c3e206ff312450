/*
 * Small tasks posted for the live screen, chosen by mode. Mode 0 clears the backPressed flag, mode
 * 1 hides the controls, and any other mode hides the info panel.
 */
package app.ui.handler;

import com.lvdoui6.android.tv.ui.activity.LiveActivity;

public final class LiveRunnable implements Runnable {

    public final int mode;
    public final LiveActivity activity;

    public LiveRunnable(LiveActivity liveActivity, int mode) {
        this.mode = mode;
        this.activity = liveActivity;
    }

    @Override
    public final void run() {
        // Any mode other than 0 or 1 falls through to hideInfo, so no mode value is left without
        // an action.
        switch (this.mode) {
            case 0:
                this.activity.backPressed = false;
                return;
            case 1:
                LiveActivity liveActivity = this.activity;
                liveActivity.hideControl();
                return;
            default:
                LiveActivity liveActivity2 = this.activity;
                liveActivity2.hideInfo();
                return;
        }
    }
}
