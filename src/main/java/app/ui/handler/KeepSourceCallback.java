package app.ui.handler;

import com.lvdoui6.android.tv.ui.activity.KeepActivity;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import bean.Keep;
import util.ToastUtil;

public final class KeepSourceCallback extends com.bumptech.glide.e_2 {

    public final KeepActivity activity;
    public final Keep keep;

    public KeepSourceCallback(KeepActivity activity, Keep keep) {
        this.activity = activity;
        this.keep = keep;
    }

    @Override
    public void m1() {
        ToastUtil.dismissProgress();
        VideoActivity.start(activity, keep.getKey(), keep.getVodId(), keep.getVodName(), keep.getVodPic());
    }

    @Override
    public void s(String message) {
        ToastUtil.dismissProgress();
        ToastUtil.show(message);
    }
}
