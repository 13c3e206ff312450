package app.ui;

import android.util.Log;

import api.ApiCallback;
import event.ConfigEvent;

import cache.CacheUtil;

import config.AppSettings;

import event.ConfigEventSubscriber;

/**
 * 配置事件处理器
 * 处理配置获取的成功和失败事件
 */
public final class ConfigEventHandler extends ConfigEventSubscriber {

    public final ApiCallback callback;
    
    /**
     * 构造函数
     *
     * @param callback 回调实例
     */
    public ConfigEventHandler(ApiCallback callback) {
        this.callback = callback;
    }

    /**
     * 处理配置获取成功事件 
     * 成功后保存配置并通知回调
     *
     * @param event 配置事件
     */
    @Override
    public void onConfigSuccess(ConfigEvent<String> event) {
        String config = event.data;
        AppSettings settings = AppSettings.instance;
        Log.d("EventBus", "配置请求成功: " + config);

        // 保存配置
        CacheUtil.put("custom_config", config);
        
        // The config is cached under "custom_config" before callback.onSuccess() runs, so anything the
        // callback triggers already reads the new value through FeatureGate.
        callback.onSuccess();
    }

    /**
     * 处理配置获取失败事件 
     * 记录错误原因
     *
     * @param event 配置事件
     */
    @Override
    public void onConfigFailure(ConfigEvent<String> event) {
        AppSettings settings = AppSettings.instance;
        Log.d("EventBus", "配置请求失败: " + event.data);
        // Failure leaves the cached "custom_config" untouched, so the earlier value stays in
        // effect; the event data is passed to callback.s as the message.
        callback.onError(event.data);
    }
}
