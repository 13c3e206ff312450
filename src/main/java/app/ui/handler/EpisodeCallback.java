/*
 * Callback for a video's detail page. show fills in the detail and queues episode work for the
 * first flag, and onError shows the message, hides the progress layout and tells the activity.
 */
package app.ui.handler;

import android.view.View;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import java.util.List;

import app.task.MultiActionTask;
import bean.Choice;
import bean.Vod;
import util.ToastUtil;

public final class EpisodeCallback extends api.ApiCallback {

    public final VideoActivity activity;

    public EpisodeCallback(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    public void show(Vod vod) {
        List<Choice> flags = activity.setDetail(vod);
        // With no flags nothing is queued; otherwise the task is posted to run later on the main
        // thread with kind 19.
        if (!flags.isEmpty()) App.post(new MultiActionTask(this, flags.get(0).episodes, 19));
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
        activity.binding.progressLayout.setVisibility(View.GONE);
        activity.onDetailError();
    }
}
