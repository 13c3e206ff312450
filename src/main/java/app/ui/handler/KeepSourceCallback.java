/*
 * Reply to loading a kept video's source: success opens VideoActivity with the keep's key, id,
 * name and picture, and failure shows the message.
 */
package app.ui.handler;

import com.lvdoui6.android.tv.ui.activity.KeepActivity;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import bean.Keep;
import util.ToastUtil;

public final class KeepSourceCallback extends api.ApiCallback {

    public final KeepActivity activity;
    public final Keep keep;

    public KeepSourceCallback(KeepActivity activity, Keep keep) {
        this.activity = activity;
        this.keep = keep;
    }

    @Override
    public void onSuccess() {
        // The progress indicator is dismissed first in both outcomes, so it does not stay up after
        // the reply.
        ToastUtil.dismissProgress();
        VideoActivity.start(activity, keep.getKey(), keep.getVodId(), keep.getVodName(), keep.getVodPic());
    }

    @Override
    public void onError(String message) {
        ToastUtil.dismissProgress();
        ToastUtil.show(message);
    }
}
