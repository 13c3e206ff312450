package com.lvdoui6.android.tv.lvdou.bean;

import com.google.gson.Gson;

/**
 * Reply of the backend's user calls (login, user info): {"code":1,"msg":"..","data":{"userinfo":{..}}}.
 */
public class AdmUser {

    private int code;
    private String msg;
    private DataBean data;

    public static AdmUser objectFromData(String json) {
        try {
            return new Gson().fromJson(json, AdmUser.class);
        } catch (Exception e) {
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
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

            private int id;
            private String username;
            private String nickname;
            private String avatar;
            private String token;
            private String money;
            private int score;
            private int vip;
            private long vipendtime;
            private int group_id;
            private String group_name;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username == null ? "" : username;
            }

            public String getNickname() {
                return nickname == null ? getUsername() : nickname;
            }

            public String getAvatar() {
                return avatar == null ? "" : avatar;
            }

            public String getToken() {
                return token;
            }

            /** Balance as text, e.g. "0.00". */
            public String getMoney() {
                return money == null ? "0.00" : money;
            }

            public int getScore() {
                return score;
            }

            /** Above 0 means VIP. */
            public int getVip() {
                return vip;
            }

            /** VIP end time (seconds); 88888888 means permanent. */
            public long getVipendtime() {
                return vipendtime;
            }

            public int getGroup_id() {
                return group_id;
            }

            public String getGroup_name() {
                return group_name == null ? "" : group_name;
            }
        }
    }
}
