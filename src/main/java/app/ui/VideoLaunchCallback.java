package app.ui;

import android.app.Activity;

import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import api.ApiCallback;
import util.ToastUtil;

import cache.CacheBridge;

/**
 * 视频启动回调类
 * 处理播放器启动回调和后续工作
 */
public final class VideoLaunchCallback extends ApiCallback {

    public final Activity activity;
    public final String key;
    public final String vodId;
	public final String name;
	public final String pic;

    /**
     * 构造方法
     *
     * @param activity 当前Activity实例
     * @param key      站点
     * @param vodId    视频编号
     */
	public VideoLaunchCallback(Activity activity, String key, String vodId, String name, String pic) {
        // All four are forwarded to VideoActivity.start.
        this.activity = activity;
        this.key = key;
        this.vodId = vodId;
		this.name = name;
		this.pic = pic;
    }

    /**
     * 启动视频播放器
     * 之后清理缓存并隐藏提示
     */
    @Override
    public void onSuccess() {
        // The player is started first; the cache and session are cleared and the toast hidden only
        // after that call returns.
        VideoActivity.start(activity, key, vodId, name, pic);
        CacheBridge.clearCache();
        CacheBridge.clearSession();
        ToastUtil.dismissProgress();
    }
    
    /**
     * 失败处理
     *
     * @param message 错误信息
     */
    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        // As in onSuccess the toast ends hidden, but failure neither starts the player nor clears the
        // cache and session.
        ToastUtil.dismissProgress();
    }
}
