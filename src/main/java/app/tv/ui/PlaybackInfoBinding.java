/*
 * Binds the views of a playback info panel: a duration label plus three slots whose widget types
 * depend on the layout. Each of the four constructors records a fixed variant number from 0 to 3
 * and stores its arguments in the shared fields. Those fields are typed View or ViewGroup so that
 * every layout fits. Only bind looks views up itself, and it always produces variant 3 from a
 * RelativeLayout root. Code reading progressBar, netSpeedLabel or timeLabel must check variant and
 * cast to the type that constructor took.
 */
package app.tv.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lvdoui6.android.tv.ui.custom.CustomRecyclerView;
import com.ystv.tv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaybackInfoBinding implements ViewBinding {
    // 布局变体，由所用的构造函数决定
    public final int variant;
    public final TextView durationLabel;
    public final View netSpeedLabel;
    public final View progressBar;
    public final View timeLabel;
    public final ViewGroup container;

    /**
     * Variant 0: progressBar holds a LinearLayout, and the other slots hold TextViews.
     */
    public PlaybackInfoBinding(LinearLayout container, TextView durationLabel, LinearLayout progressBar, TextView netSpeedLabel, TextView timeLabel) {
        this.variant = 0;
        this.container = container;
        this.durationLabel = durationLabel;
        this.progressBar = progressBar;
        this.netSpeedLabel = netSpeedLabel;
        this.timeLabel = timeLabel;
    }

    /**
     * Variant 2: every slot is a TextView. The parameter order differs from variant 0, with
     * progressBar passed last.
     */
    public PlaybackInfoBinding(LinearLayout container, TextView durationLabel, TextView netSpeedLabel, TextView timeLabel, TextView progressBar) {
        this.variant = 2;
        this.container = container;
        this.durationLabel = durationLabel;
        this.netSpeedLabel = netSpeedLabel;
        this.timeLabel = timeLabel;
        this.progressBar = progressBar;
    }

    /**
     * Variant 3, the one bind returns: the root is a RelativeLayout and progressBar is a real
     * ProgressBar.
     */
    public PlaybackInfoBinding(RelativeLayout container, TextView durationLabel, TextView netSpeedLabel, ProgressBar progressBar, TextView timeLabel) {
        this.variant = 3;
        this.container = container;
        this.durationLabel = durationLabel;
        this.netSpeedLabel = netSpeedLabel;
        this.progressBar = progressBar;
        this.timeLabel = timeLabel;
    }

    /**
     * Variant 1: progressBar and timeLabel hold ImageViews, and netSpeedLabel holds a
     * CustomRecyclerView.
     */
    public PlaybackInfoBinding(LinearLayout container, ImageView progressBar, CustomRecyclerView netSpeedLabel, ImageView timeLabel, TextView durationLabel) {
        this.variant = 1;
        this.container = container;
        this.progressBar = progressBar;
        this.netSpeedLabel = netSpeedLabel;
        this.timeLabel = timeLabel;
        this.durationLabel = durationLabel;
    }

    /**
     * Looks up duration, netspeed, progress and time in that order inside a labelled block. The
     * first view not found breaks out of the block, and since id was set just before each lookup,
     * the thrown exception names that view. The root is cast to RelativeLayout, so a root of any
     * other type raises ClassCastException.
     */
    public static PlaybackInfoBinding bind(View root) {
        int id;
        missingId:
        {
            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(root, id);
            if (duration == null) break missingId;

            id = R.id.netspeed;
            TextView netspeed = ViewBindings.findChildViewById(root, id);
            if (netspeed == null) break missingId;

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(root, id);
            if (progress == null) break missingId;

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(root, id);
            if (time == null) break missingId;

            return new PlaybackInfoBinding((RelativeLayout) root, duration, netspeed, progress, time);
        }
        // getResourceName turns the numeric id into its resource name so that the message names
        // the missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ViewGroup getRootView() {
        return container;
    }

    @Override
    public View getRoot() {

        return container;
    }
}
