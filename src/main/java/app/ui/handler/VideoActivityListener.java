/*
 * A single object that serves several callback interfaces for the video screen and forwards each
 * to the activity: item selection, rewind, speed-up and search results. onResultLoaded filters the
 * incoming list in place and appends what is left to the search adapter. It then shows the result
 * view and may switch site or post the search task.
 */
package app.ui.handler;

import android.view.View;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.lvdoui6.android.tv.ui.custom.CustomUpDownView;

import bean.Entry;
import model.Result;
import bean.VideoItem;
import observer.ValueObserver;
import presenter.ControlPresenter;
import presenter.ItemPresenter;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class VideoActivityListener implements CustomUpDownView.AddListener, CustomUpDownView.SubListener, ItemPresenter.OnClickListener, ValueObserver, ControlPresenter.Listener {

    public final VideoActivity activity;

    public VideoActivityListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void onItemSelected(Entry entry) {
        this.activity.onItemClick(entry);
    }

    @Override
    public final void onRewind() {
        VideoActivity videoActivity = this.activity;
        // Rewinds 1000 from the history position, clamped at 0. A position of 600 seeks to 0, and
        // a position of 5000 seeks to 4000.
        videoActivity.seekTo(Math.max(0, videoActivity.history.getPosition() - 1000));
    }

    @Override
    public final void onSpeedUp() {
        VideoActivity videoActivity = this.activity;
        // Speed rises by 0.1 up to a cap of 5.0. The player's resulting speed is then written into
        // the history entry.
        videoActivity.binding.control.speedText.setText(videoActivity.players.setSpeed(Math.min(videoActivity.players.getSpeed() + 0.1f, 5.0f)));
        videoActivity.history.setSpeed(videoActivity.players.getSpeed());
    }

    @Override
    public final void onResultLoaded(Object o) {
        VideoActivity videoActivity = this.activity;
        Result result = (Result) o;
        List<VideoItem> items = result.getList();
        Iterator<VideoItem> it = items.iterator();
        while (it.hasNext()) {
            VideoItem next = it.next();
            // Drop the current site, excluded sites and names that do not match the keyword
            boolean remove = true;
            // The keyword is the keyword view's tag, or an empty string when the tag is null. In
            // contains mode an empty keyword keeps every name, while in exact mode it keeps only
            // empty names.
            if (!videoActivity.getSiteKey().equals(next.getSiteKey()) && !videoActivity.excludedKeys.contains(next.getSiteKey())) {
                String keyword = Objects.toString(videoActivity.binding.keyword.getTag(), "");
                if (videoActivity.exactMatch) {
                    remove = !next.getName().equals(keyword);
                } else {
                    remove = !next.getName().contains(keyword);
                }
            }
            if (remove) {
                it.remove();
            }
        }
        // Items are appended after the existing entries, so earlier results keep their place.
        videoActivity.searchAdapter.addAll(videoActivity.searchAdapter.size(), items);
        videoActivity.binding.resultView.setVisibility(View.VISIBLE);
        if (videoActivity.autoSwitch) {
            videoActivity.switchSite();
        }
        // searchTask is posted only when at least one item survived the filter.
        if (!items.isEmpty()) {
            App.post(videoActivity.searchTask);
        }
    }
}
