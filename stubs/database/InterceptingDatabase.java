// Stand-in for Room's QueryInterceptorDatabase: runs SQL on the wrapped database and tells the query callback on its executor.
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Executor;

import app.task.ActionTask;
import app.task.MultiActionTask;
import sqlite.SqlQuery;

public class InterceptingDatabase {
    public final SQLiteDatabase database;
    public final QueryCallbacks.QueryCallback callback;
    public final Executor executor;

    public InterceptingDatabase(SQLiteDatabase database, QueryCallbacks.QueryCallback callback, Executor executor) {
        this.database = database;
        this.callback = callback;
        this.executor = executor;
    }

    public void execSQL(String sql) {
        executor.execute(new MultiActionTask(this, sql, 8));
        database.execSQL(sql);
    }

    public Cursor query(SqlQuery query) {
        executor.execute(new ActionTask(this, query, new InterceptorProgram(), 4));
        return database.rawQuery(query.getSql(), query.args);
    }
}
