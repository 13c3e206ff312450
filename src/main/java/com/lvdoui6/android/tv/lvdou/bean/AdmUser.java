/*
 * Maps the JSON reply of user calls onto nested beans through the app's shared Gson instance.
 * Callers read the code first, then the data's userinfo for the token, name, balance and VIP
 * fields. A parse failure gives null rather than an exception, so callers must check the result
 * before reading any field.
 */
package com.lvdoui6.android.tv.lvdou.bean;

import com.lvdoui6.android.tv.App;

/**
 * Reply of the backend's user calls (login, user info): {"code":1,"msg":"..","data":{"userinfo":{..}}}.
 */
public class AdmUser {

    private int code;
    private DataBean data;

    /**
     * Any exception thrown while parsing, such as one from malformed JSON, is swallowed and the
     * method returns null.
     */
    public static AdmUser objectFromData(String json) {
        try {
            return App.instance.gson.fromJson(json, AdmUser.class);
        } catch (Exception e) {
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {

            private String username;
            private String nickname;
            private String token;
            private String money;
            private int vip;
            private long vipendtime;

            public String getNickname() {
                // Falls back to the username when the reply has no nickname, so it is null only
                // when both fields are missing.
                return nickname == null ? username : nickname;
            }

            public String getToken() {
                return token;
            }

            public String getMoney() {
                // A missing balance reads as the text 0.00 rather than null, so it can be shown
                // directly.
                return money == null ? "0.00" : money;
            }

            /** Above 0 means VIP. */
            public int getVip() {
                return vip;
            }

            /** VIP end time (seconds); 88888888 means permanent. */
            public long getVipendtime() {
                return vipendtime;
            }
        }
    }
}
