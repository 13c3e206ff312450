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
    public final String name;
    public final String url;
	public final String sourceId;
	public final String episode;

    /**
     * 构造方法
     *
     * @param activity 当前Activity实例
     * @param name     视频名称
     * @param url      视频地址
     */
	public VideoLaunchCallback(Activity activity, String name, String url, String sourceId, String episode) {
        // sourceId and episode are forwarded to VideoActivity.start along with name and url.
        this.activity = activity;
        this.name = name;
        this.url = url;
		this.sourceId = sourceId;
		this.episode = episode;
    }

    /**
     * 启动视频播放器
     * 之后清理缓存并隐藏提示
     */
    @Override
    public void onSuccess() {
        // The player is started first; the cache and session are cleared and the toast hidden only
        // after that call returns.
        VideoActivity.start(activity, name, url, sourceId, episode);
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
