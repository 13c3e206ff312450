/*
 * Gson model of a VIP group or package list reply: a code plus a list of entries with id, name,
 * price and intro. objectFromData returns null when parsing throws. getData returns an empty list
 * if data is missing, and missing text fields read as "", except price, which reads as "0".
 */
package com.lvdoui6.android.tv.lvdou.bean;

import com.lvdoui6.android.tv.App;

import java.util.Collections;
import java.util.List;

/**
 * Reply of the backend's VIP group and package lists: {"code":1,"data":[{id,name,price,intro}]}.
 */
public class AdmGroup {

    private int code;
    private List<DataBean> data;

    /**
     * Relies on App.instance's Gson, and any exception during parsing yields null.
     */
    public static AdmGroup objectFromData(String json) {
        try {
            return App.instance.gson.fromJson(json, AdmGroup.class);
        } catch (Exception e) {
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data == null ? Collections.emptyList() : data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String price;
        private String intro;

        public int getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPrice() {
            // Price stays text, so callers do any numeric parsing; "0" stands in when it is
            // absent.
            return price == null ? "0" : price;
        }

        public String getIntro() {
            return intro == null ? "" : intro;
        }
    }
}
