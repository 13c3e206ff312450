package common;

import util.ToastUtil;

/** Steps posted when a screen's package request is done: the progress is hidden. */
public final class Actions {

    public static Runnable videoDone = ToastUtil::dismissProgress;
    public static Runnable liveDone = ToastUtil::dismissProgress;

    private Actions() {
    }
}
