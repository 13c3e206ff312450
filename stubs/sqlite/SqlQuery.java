// Stand-in for the sqlite support library's SupportSQLiteQuery: SQL text with its bound values.
package sqlite;

public class SqlQuery {
    public final String sql;
    public final String[] args;

    public SqlQuery(String sql, String... args) {
        this.sql = sql;
        this.args = args;
    }

    public String getSql() {
        return sql;
    }
}
