/*
 * Gson model of a site's list reply. fromJson rejects unusable replies with ExtractException and
 * stamps each item with its site key. error builds an empty Result that carries only a message.
 */
package model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.lvdoui6.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import bean.VideoItem;
import error.ExtractException;

/** A site's list reply: {"list":[..],"total":n,"class":[..],"filters":{..}}. */
public class Result {

    public List<VideoItem> list = new ArrayList<>();
    public int total;
    /**
     * Mapped from "class", which cannot be a Java field name.
     */
    @SerializedName("class")
    public List<Type> types = new ArrayList<>();
    public JsonObject filters;
    public String msg;

    public static Result error(String msg) {
        Result result = new Result();
        result.msg = msg;
        return result;
    }

    public static Result fromJson(String siteKey, String body) throws ExtractException {
        Result result;
        try {
            result = App.instance.gson.fromJson(body, Result.class);
        } catch (Exception e) {
            throw new ExtractException("bad reply: " + e.getMessage());
        }
        // An empty body makes Gson return null, which is also rejected here.
        if (result == null || result.list == null) throw new ExtractException("no list in reply");
        // An explicit "class": null overrides the initializer, so the list is reset to empty.
        if (result.types == null) result.types = new ArrayList<>();
        // Each item carries the site key so that later lookups know its source.
        for (VideoItem item : result.list) item.siteKey = siteKey;
        return result;
    }

    public List<VideoItem> getList() {
        return list;
    }

    public Page getPage() {
        // total may be missing or smaller than the list; for example, total 0 with 20 items gives
        // a page total of 20.
        return new Page(Math.max(total, list.size()));
    }

    public List<Type> getTypes() {
        return types;
    }

    public String getMsg() {
        return msg;
    }

    public static class Page {
        public final int total;

        public Page(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class Type {
        public String type_id;
        public String type_name;

        @Override
        public String toString() {
            return type_name;
        }
    }
}
