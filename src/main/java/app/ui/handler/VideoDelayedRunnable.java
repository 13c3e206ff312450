/*
 * Posted by VideoActivity: mode 0 hides the progress overlay, and any other mode fires a
 * LoginRequest whose reply goes to a VideoPackageCallback for the same activity.
 */
package app.ui.handler;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import api.LoginRequest;

public final class VideoDelayedRunnable implements Runnable {

    public final int mode;
    public final VideoActivity activity;

    public VideoDelayedRunnable(VideoActivity videoActivity, int mode) {
        this.mode = mode;
        this.activity = videoActivity;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            activity.binding.progressLayout.setVisibility(View.GONE);
            return;
        }
        new LoginRequest().load(new VideoPackageCallback(activity));
    }
}
