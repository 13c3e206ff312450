// Stand-in for Room's QueryInterceptorDatabase.
package database;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Executor;

public class InterceptingDatabase {
    public final SQLiteDatabase database;
    public final QueryCallbacks.QueryCallback callback;
    public final Executor executor;

    /**
     * Stores its arguments only; Room's version also passes each query to the callback on the
     * executor.
     */
    public InterceptingDatabase(SQLiteDatabase database, QueryCallbacks.QueryCallback callback, Executor executor) {
        this.database = database;
        this.callback = callback;
        this.executor = executor;
    }
}
