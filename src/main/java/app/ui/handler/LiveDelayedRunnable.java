/*
 * Delayed tasks for the live screen, selected by mode. Mode 0 acts on the status view and
 * schedules the activity's refresh task 500 ms later, mode 1 runs checkPlay, and any other mode
 * starts a load whose result goes to LivePackageCallback.
 */
package app.ui.handler;

import com.bumptech.glide.f_2;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;

import api.LoginRequest;
import databinding.LiveInfoBinding;

public final class LiveDelayedRunnable implements Runnable {

    public final int mode;
    public final LiveActivity activity;

    public LiveDelayedRunnable(LiveActivity liveActivity, int mode) {
        this.mode = mode;
        this.activity = liveActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LiveActivity liveActivity = this.activity;
                f_2.f0(((LiveInfoBinding) liveActivity.binding.info).statusView);
                App.postDelayed(liveActivity.refreshTask, 500);
                return;
            case 1:
                LiveActivity liveActivity2 = this.activity;
                liveActivity2.checkPlay();
                return;
            default:
                LiveActivity liveActivity3 = this.activity;
                // A new LoginRequest is made on each run, so every run issues its own load with
                // its own callback bound to this activity.
                new LoginRequest().load(new LivePackageCallback(liveActivity3));
                return;
        }
    }
}
