/*
 * Decides whether a named feature is on by reading the JSON config cached under custom_config and
 * looking up the key's string value. Only the value 开启 turns a feature on. The exception is
 * custom_depot set to 自动, which depends on the current user's vipendtime from UserSession. Holder
 * keeps a shared instance.
 */
package app.ui;

import com.lvdoui6.android.tv.lvdou.bean.AdmUser;

import cache.CacheUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能开关实现类（单例模式） 
 * 根据缓存的配置判断各项功能的开启状态
 */
public final class FeatureGate {

    /**
     * 检查指定功能是否已开启
     * @param configKey 配置项的键名
     * @return 功能是否开启
     */
    public boolean isFeatureEnabled(String configKey) {
        // 获取配置缓存，默认为"{}"
        String configJson = CacheUtil.get("custom_config", "{}");
        
        try {
            // 如果配置为空JSON，直接返回false
            if (configJson.equals("{}")) {
                // When nothing is cached, the fallback "{}" is returned, so every feature stays
                // off until a config has been stored.
                return false;
            }

            // 解析JSON并获取指定配置项的值
            String value = new JSONObject(configJson).optString(configKey);
            // optString gives an empty string for a missing key, so a key absent from the config
            // reads as off.
            if (value == null || value.isEmpty()) {
                return false;
            }

            // 特殊处理仓库类型
            if ("custom_depot".equals(configKey) && "自动".equals(value)) {
                // 自动模式下，仅当用户的会员到期时间为88888888时开启
                try {
                    AdmUser.DataBean.UserinfoBean userInfo = UserSession.getCurrentUserInfo();
                    if (userInfo != null && userInfo.getVipendtime() == 88888888) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            // 检查开关状态
            if ("开启".equals(value)) {
                return true;
            }
            if ("关闭".equals(value)) {
                return false;
            }
        } catch (JSONException e) {
            // JSON解析异常，记录错误并返回false
            e.printStackTrace();
        }
        // Any other value, such as an unrecognised word, and any JSON parse failure end here as
        // off.
        return false;
    }

    /**
     * 功能开关单例持有者
     */
    public static final class Holder {
        public static volatile FeatureGate instance = new FeatureGate();
    }
}
