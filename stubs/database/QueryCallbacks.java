// Stand-in for Room's RoomDatabase.QueryCallback holder.
package database;

public final class QueryCallbacks {

    /** Told after each query or statement the intercepting database runs. */
    public interface QueryCallback {
        void onQuery();
    }
}
