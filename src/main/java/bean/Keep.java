/*
 * A saved favourite in the Keep table, keyed by the pair (key, siteId). save() replaces any row
 * with that pair and stamps createTime with the current time, so saving it again moves it to the
 * top. getAll lists every favourite newest first, and delete removes the row for the same pair.
 */
package bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.lvdoui6.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class Keep {

    public String key;
    public int siteId;
    public String vodId;
    public String vodName;
    public String vodPic;

    public Keep(String key, int siteId, String vodId, String vodName, String vodPic) {
        this.key = key;
        this.siteId = siteId;
        this.vodId = vodId;
        this.vodName = vodName;
        this.vodPic = vodPic;
    }

    public String getKey() {
        return key;
    }

    public int getSiteId() {
        return siteId;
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

    public void save() {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("siteId", siteId);
        values.put("vodId", vodId);
        values.put("vodName", vodName);
        values.put("vodPic", vodPic);
        values.put("createTime", System.currentTimeMillis());
        // replace overwrites an existing (key, siteId) row rather than failing on the primary key.
        AppDatabase.get().getWritableDatabase().replace("Keep", null, values);
    }

    public void delete() {
        // Deletes by the same pair that forms the table's primary key, so at most one row goes.
        AppDatabase.get().getWritableDatabase().delete("Keep", "key = ? AND siteId = ?", new String[]{key, String.valueOf(siteId)});
    }

    public static List<Keep> getAll() {
        List<Keep> list = new ArrayList<>();
        // Columns are read by position: key, siteId, vodId, vodName, vodPic; createTime at index 5
        // only orders the rows.
        try (Cursor c = AppDatabase.get().getReadableDatabase().query("Keep", null, null, null, null, null, "createTime DESC")) {
            while (c.moveToNext()) list.add(new Keep(c.getString(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4)));
        }
        return list;
    }

    @Override
    public String toString() {
        return vodName;
    }
}
