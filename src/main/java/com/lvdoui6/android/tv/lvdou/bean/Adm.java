/*
 * Gson model of a backend reply: a code plus data with site_config, home_config entries and
 * notices. objectFromData returns null when parsing throws, so callers must check for null. The
 * list getters return empty lists and the string getters return "" when fields are absent, with
 * operationmode falling back to "0".
 */
package com.lvdoui6.android.tv.lvdou.bean;

import com.google.gson.annotations.SerializedName;
import com.lvdoui6.android.tv.App;

import java.util.Collections;
import java.util.List;

/**
 * Reply of the backend's app call: site config (with app_config) and the home cards/tabs.
 */
public class Adm {

    private int code;
    private DataBean data;

    /**
     * Uses the shared Gson on App.instance, so Application.onCreate must already have run.
     */
    public static Adm objectFromData(String json) {
        try {
            return App.instance.gson.fromJson(json, Adm.class);
        } catch (Exception e) {
            // Any parse or runtime error is swallowed here, so callers cannot tell a malformed
            // reply from a missing one.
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

        /**
         * SerializedName maps the snake_case JSON keys onto these camelCase fields.
         */
        @SerializedName("site_config")
        private SiteConfigBean siteConfig;
        @SerializedName("home_config")
        private List<HomeConfigBean> homeConfig;
        private List<NoticeBean> notice;

        public SiteConfigBean getSiteConfig() {
            return siteConfig;
        }

        public List<HomeConfigBean> getHomeConfig() {
            return homeConfig == null ? Collections.emptyList() : homeConfig;
        }

        public List<NoticeBean> getNotice() {
            return notice == null ? Collections.emptyList() : notice;
        }

        public static class SiteConfigBean {

            /**
             * These field names match the JSON keys directly, so renaming them breaks parsing.
             */
            private String site_name;
            private String service_qq;
            private String live_url;
            private AppConfigBean app_config;

            public String getSite_name() {
                return site_name == null ? "" : site_name;
            }

            public String getService_qq() {
                return service_qq == null ? "" : service_qq;
            }

            public String getLive_url() {
                return live_url == null ? "" : live_url;
            }

            public AppConfigBean getApp_config() {
                // Unlike the string getters this may return null when app_config is absent.
                return app_config;
            }

            public static class AppConfigBean {

                private String operationmode;

                /** "0" all allowed, "3" none, "N" all but mode N. */
                public String getOperationmode() {
                    // A missing field falls back to the value that allows all.
                    return operationmode == null ? "0" : operationmode;
                }
            }
        }

        /** A home card or tab: what it shows and what it opens (type + value: a url, keyword or id). */
        public static class HomeConfigBean {

            /**
             * An id absent from the JSON reads as 0.
             */
            private int id;
            private String name;
            private String type;
            private String value;

            public int getId() {
                return id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public String getValue() {
                return value == null ? "" : value;
            }
        }

        public static class NoticeBean {

            private String title;
            private String content;
            private String createtime;

            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            /**
             * Returned as the raw string from the reply; no date parsing happens here.
             */
            public String getCreatetime() {
                return createtime == null ? "" : createtime;
            }
        }
    }
}
