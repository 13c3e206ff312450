/*
 * Keeps the signed-in user in the cache under user_data, the whole object as JSON, and under
 * user_token, and reads them back for session checks. saveUser writes or clears both keys.
 * getCurrentUserInfo parses user_data back, isLoggedIn requires both keys, and getAuthParams wraps
 * the token as a form parameter. isOperationModeAllowed reads the site config from
 * SiteConfigProvider instead.
 */
package app.ui;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.lvdou.bean.Adm;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;

import cache.CacheUtil;

/**
 * 用户会话管理类，负责用户数据的缓存和验证
 * 提供用户认证状态检查、用户信息获取以及操作权限验证功能
 */
public final class UserSession {

    /**
     * 保存用户数据到本地缓存
     * 
     * @param userData 用户数据实体，若为null则清除缓存
     */
    public static void saveUser(AdmUser userData) {
        if (userData == null) {
            CacheUtil.remove("user_data");
            CacheUtil.remove("user_token");
        } else {
            // If the token lookup throws after user_data is written, user_token stays unset and
            // isLoggedIn reports false.
            try {
                // 保存用户完整信息
                CacheUtil.put("user_data", App.instance.gson.toJson(userData));
                // 保存用户Token
                CacheUtil.put("user_token", userData.getData().getUserinfo().getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取当前用户信息
     * 
     * @return 用户信息对象，验证失败时返回null
     */
    public static AdmUser.DataBean.UserinfoBean getCurrentUserInfo() {
        String userDataJson = CacheUtil.get("user_data", "");
        AdmUser userData = null;

        // 从缓存中获取用户数据
        if (userDataJson != null && !userDataJson.isEmpty()) {
            userData = AdmUser.objectFromData(userDataJson);
        }

        // 验证用户数据有效性
        if (userData == null || userData.getCode() != 1 || userData.getData() == null) {
            return null;
        }

        // 返回用户基本信息
        return userData.getData().getUserinfo();
    }

    /**
     * 检查操作模式是否允许访问
     * 
     * @param mode 需要检查的操作模式
     * @return 当前操作模式是否允许访问
     */
    public static boolean isOperationModeAllowed(int mode) {
        // 获取站点配置信息
        Adm.DataBean.SiteConfigBean config = SiteConfigProvider.getSiteConfig();
        if (config == null) {
            return false;
        }

        // 获取操作模式
        int operationMode = Integer.parseInt(config.getApp_config().getOperationmode());

        // 检查操作模式限制
        if (operationMode == 3) {
            return false; // 全部禁止
        }
        if (operationMode == 0) {
            return true; // 全部允许
        }

        // For any other value, only the named mode is blocked: with operationmode 2, mode 2 gives
        // false and mode 1 gives true.
        return !(operationMode == mode);
    }

    /**
     * 检查用户登录状态
     * 
     * @return 用户是否已登录
     */
    public static boolean isLoggedIn() {
        return CacheUtil.contains("user_data") && CacheUtil.contains("user_token");
    }

    /**
     * 获取用户认证令牌
     * 
     * @return 用户令牌，未登录返回默认值
     */
    public static String getUserToken() {
        // Without a cached token, the fallback 0000 is returned, and getAuthParams sends it as the
        // token.
        return CacheUtil.get("user_token", "0000");
    }

    /** Form params that authenticate a backend call: the user token. */
    public static java.util.Map<String, String> getAuthParams() {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("token", getUserToken());
        return params;
    }
    
}
