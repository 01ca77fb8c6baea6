/*
 * Base for SQLite table descriptions: a subclass supplies the table name, key column and other
 * column names, and the concrete methods build SQL statement text from them by string
 * concatenation. The key column is always created as an autoincrement integer primary key, and the
 * other columns get no declared type. The methods only return strings; a caller must execute them.
 */
package jp.co.lanrotra.gamedungeonquest5.data;

public abstract class GameTable {

    public abstract String getTableName();
    public abstract String getKeyName();
    public abstract String[] getFields();

    public String getCreateQuery() {
        String query = "CREATE TABLE IF NOT EXISTS " + getTableName();
        query = query + "(";
        query = query + getKeyName() + " integer primary key autoincrement";
        for (String field : getFields()) {
            query = query + "," + field;
        }
        query = query + ")";

        return query;
    }

    /**
     * The key column is left out of the column list, so SQLite assigns it; values are quoted and
     * paired with fields by position.
     */
    public String getInsertQuery(final int key, final String...values) {
        String query = "INSERT INTO " + getTableName();
        String prefix = "";
        query = query + " (";
        for (String f : getFields()) {
            query = query + prefix + f;
            prefix = ",";
        }
        query = query + ")";
        query = query + " VALUES(";
        prefix = "";
        for (String v : values) {
            query = query + prefix + "'" + v + "'";
            prefix = ",";
        }
        query = query + ")";

        return query;
    }

    public String getUpdateQuery(int key, final String...values) {
        String query = "UPDATE " + getTableName();
        query = query + " SET ";
        // Stops at the shorter of fields and values, so extra values are dropped and later fields
        // keep their current contents.
        for (int i = 0; i < getFields().length && i < values.length; ++i) {
            if (i != 0) {
                query = query + ",";
            }
            query = query + getFields()[i] + "='" + values[i] + "'";
        }
        query = query + " WHERE " + getKeyName() + "=" + key;

        return query;
    }

    public String getSelectQuery() {
        return "SELECT * FROM " + getTableName();
    }

    public String getSelectQuery(int key) {
        return "SELECT * FROM " + getTableName() + " WHERE " + getKeyName() + "=" + key;
    }

    public String getDeleteAllQuery() {
        return "DELETE FROM " + getTableName();
    }

    /**
     * sqlite_sequence holds each table's autoincrement counter; deleting its row makes ids restart
     * at 1 once the table is empty.
     */
    public String getResetAutoIncrementQuery() {
        return "DELETE FROM sqlite_sequence WHERE name='" + getTableName() + "'";
    }
}
