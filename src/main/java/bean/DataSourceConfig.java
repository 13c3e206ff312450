/*
 * Maps rows of the SQLite Config table to objects and back. save() inserts when id is 0 and keeps
 * the new row id, and otherwise updates the row with that id. find(url, type) returns the first
 * match or inserts a new row, and create() builds on it to set a name. Every read goes through
 * query(), which sorts by time, newest first, and then by id.
 */
package bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.lvdoui6.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/** A source config (site list) address; its id is the cid of history records and favourites. */
public class DataSourceConfig {

    public int id;
    public String url;
    public String name;
    public int type;
    public String content;
    public String ext;
    /**
     * New configs start enabled; save stores this as 1 or 0.
     */
    public boolean enabled = true;
    public long time;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Falls back to the url when no name is set, so toString and lists show the address instead of
     * a blank.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? url : name;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getExt() {
        // A null ext reads as "" so callers need no null check.
        return ext == null ? "" : ext;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public DataSourceConfig save() {
        // Nothing is stored without a url; a new object comes back unchanged with its id still 0.
        if (TextUtils.isEmpty(url)) return this;
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("name", name);
        values.put("type", type);
        values.put("content", content);
        values.put("ext", ext);
        values.put("enabled", enabled ? 1 : 0);
        values.put("time", time);
        // The row id returned by insert becomes id, so later saves of this object update the same
        // row.
        if (id == 0) id = (int) AppDatabase.get().getWritableDatabase().insert("Config", null, values);
        else AppDatabase.get().getWritableDatabase().update("Config", values, "id = ?", new String[]{String.valueOf(id)});
        return this;
    }

    public static DataSourceConfig find(int id) {
        List<DataSourceConfig> list = query("id = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * An empty url gives null; otherwise an unmatched url and type pair is inserted at once, so a
     * non-empty url always yields an object.
     */
    public static DataSourceConfig find(String url, int type) {
        if (TextUtils.isEmpty(url)) return null;
        List<DataSourceConfig> list = query("url = ? AND type = ?", new String[]{url, String.valueOf(type)});
        if (!list.isEmpty()) return list.get(0);
        DataSourceConfig config = new DataSourceConfig();
        config.url = url;
        config.type = type;
        return config.save();
    }

    public static DataSourceConfig create(String url, String name, int type) {
        DataSourceConfig config = find(url, type);
        // Null only when url is empty, as find returns null only in that case.
        if (config == null) return null;
        config.name = name;
        return config.save();
    }

    public static void delete(String url, int type) {
        // String.valueOf turns a null url into the text "null", which matches only a row whose url
        // is that text.
        AppDatabase.get().getWritableDatabase().delete("Config", "url = ? AND type = ?", new String[]{String.valueOf(url), String.valueOf(type)});
    }

    public static List<DataSourceConfig> getAll(int type) {
        return query("type = ?", new String[]{String.valueOf(type)});
    }

    private static List<DataSourceConfig> query(String where, String[] args) {
        List<DataSourceConfig> list = new ArrayList<>();
        // Columns are read by position, so this relies on the CREATE TABLE order in AppDatabase:
        // id, url, name, type, content, ext, enabled, time.
        try (Cursor c = AppDatabase.get().getReadableDatabase().query("Config", null, where, args, null, null, "time DESC, id")) {
            while (c.moveToNext()) {
                DataSourceConfig item = new DataSourceConfig();
                item.id = c.getInt(0);
                item.url = c.getString(1);
                item.name = c.getString(2);
                item.type = c.getInt(3);
                item.content = c.getString(4);
                item.ext = c.getString(5);
                item.enabled = c.getInt(6) == 1;
                item.time = c.getLong(7);
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return getName();
    }
}
