/*
 * One watch-history record in the History table, whose primary key is the pair (key, cid). save()
 * uses replace, so saving an existing pair overwrites its row and refreshes createTime. find, get
 * and getAll read through query(), newest first, and clear(cid) removes every record for one
 * config id.
 */
package bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.lvdoui6.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class History {

    public String key;
    public int cid;
    public String siteKey;
    public String vodId;
    public String vodName;
    public String vodPic;
    public long position;
    /**
     * Starts at normal speed 1 until setSpeed or a loaded row changes it.
     */
    public float speed = 1;

    public History(String key, int cid, String siteKey, String vodId, String vodName, String vodPic) {
        this.key = key;
        this.cid = cid;
        this.siteKey = siteKey;
        this.vodId = vodId;
        this.vodName = vodName;
        this.vodPic = vodPic;
    }

    public String getKey() {
        return key;
    }

    public int getCid() {
        return cid;
    }

    public String getSiteKey() {
        return siteKey;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void save() {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("cid", cid);
        values.put("siteKey", siteKey);
        values.put("vodId", vodId);
        values.put("vodName", vodName);
        values.put("vodPic", vodPic);
        values.put("position", position);
        values.put("speed", speed);
        // Each save stamps the current time, so the record saved last sorts first in query().
        values.put("createTime", System.currentTimeMillis());
        // replace deletes any row with the same (key, cid) and then inserts this one, so there are
        // never duplicates per pair.
        AppDatabase.get().getWritableDatabase().replace("History", null, values);
    }

    public void delete() {
        AppDatabase.get().getWritableDatabase().delete("History", "key = ? AND cid = ?", new String[]{key, String.valueOf(cid)});
    }

    public static History find(int cid, String key) {
        List<History> list = query("key = ? AND cid = ?", new String[]{key, String.valueOf(cid)});
        // Null when no record exists for this pair.
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<History> get(int cid) {
        return query("cid = ?", new String[]{String.valueOf(cid)});
    }

    public static List<History> getAll() {
        // Null selection and args match every row, across all config ids.
        return query(null, null);
    }

    public static void clear(int cid) {
        AppDatabase.get().getWritableDatabase().delete("History", "cid = ?", new String[]{String.valueOf(cid)});
    }

    private static List<History> query(String where, String[] args) {
        List<History> list = new ArrayList<>();
        try (Cursor c = AppDatabase.get().getReadableDatabase().query("History", null, where, args, null, null, "createTime DESC")) {
            while (c.moveToNext()) {
                // Columns are read by position in CREATE TABLE order; createTime at index 8 is
                // used only for sorting.
                History item = new History(c.getString(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5));
                item.position = c.getLong(6);
                item.speed = c.getFloat(7);
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return vodName;
    }
}
