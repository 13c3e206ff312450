/*
 * Two replaceable hooks that start out dismissing the progress toast.
 */
package common;

import util.ToastUtil;

public final class Actions {

    public static Runnable videoDone = ToastUtil::dismissProgress;
    public static Runnable liveDone = ToastUtil::dismissProgress;
}
