/*
 * Clickable text span on the video screen that opens the vod screen for its Link, together with
 * the activity's key.
 */
package app.ui.handler;

import android.text.style.ClickableSpan;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.lvdoui6.android.tv.ui.activity.VodActivity;

import model.Link;

/**
 * 视频页span点击监听器
 */
public final class VideoSpanClickListener extends ClickableSpan {

    public final VideoActivity activity;

    public final Link link;

    public VideoSpanClickListener(VideoActivity videoActivity, Link link) {
        this.activity = videoActivity;
        this.link = link;
    }

    @Override
    public void onClick(View widget) {
        VideoActivity activity = this.activity;
        // getKey() is read at click time, not at construction, so it gives the activity's key as
        // of the click.
        VodActivity.start(activity, this.activity.getKey(), link);
    }
}
