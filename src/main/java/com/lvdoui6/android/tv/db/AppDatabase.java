/*
 * SQLiteOpenHelper for "tv.db" at version 1. It creates the History, Keep and Config tables, which
 * the bean classes read by column position. get() is a synchronized singleton that is rebuilt when
 * App.instance changes, and clear() empties all three tables without dropping them.
 */
package com.lvdoui6.android.tv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lvdoui6.android.tv.App;

import bean.History;

public class AppDatabase extends SQLiteOpenHelper {

    private static AppDatabase instance;
    private final Context context;

    private AppDatabase(Context context) {
        super(context, "tv.db", null, 1);
        this.context = context;
    }

    public static synchronized AppDatabase get() {
        // The helper is rebuilt when App.instance is a different object than the one it was made
        // with.
        if (instance == null || instance.context != App.instance) instance = new AppDatabase(App.instance);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary keys make the replace calls in History.save and Keep.save
        // overwrite one row per key pair.
        db.execSQL("CREATE TABLE History (key TEXT, cid INTEGER, siteKey TEXT, vodId TEXT, vodName TEXT, vodPic TEXT, position INTEGER, speed REAL, createTime INTEGER, PRIMARY KEY (key, cid))");
        db.execSQL("CREATE TABLE Keep (key TEXT, siteId INTEGER, vodId TEXT, vodName TEXT, vodPic TEXT, createTime INTEGER, PRIMARY KEY (key, siteId))");
        db.execSQL("CREATE TABLE Config (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, name TEXT, type INTEGER, content TEXT, ext TEXT, enabled INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns a new stateless object on each call; it only forwards to History.find.
     */
    public HistoryDao getHistoryDao() {
        return new HistoryDao();
    }

    public void clear() {
        SQLiteDatabase db = getWritableDatabase();
        for (String table : new String[]{"History", "Keep", "Config"}) db.delete(table, null, null);
    }

    public static final class HistoryDao {
        public History find(int cid, String key) {
            return History.find(cid, key);
        }
    }
}
