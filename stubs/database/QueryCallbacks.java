// Stand-in for Room's RoomDatabase.QueryCallback holder.
package database;

public final class QueryCallbacks {

    public interface QueryCallback {
        void onQuery();
    }
}
