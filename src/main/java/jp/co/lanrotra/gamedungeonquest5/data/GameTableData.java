/*
 * Stores rows of seven integer columns in a family of SQLite tables named game_data_ followed by a
 * suffix, one table per suffix. Upserts and keyed loads match on column c0 rather than the _id
 * primary key. Save and load first issue CREATE TABLE IF NOT EXISTS, so a suffix's table appears
 * on first use. Values are written as quoted decimal text and parsed back with Integer.valueOf.
 * Errors go to the AppSystem exception stack instead of being thrown, and save and load each retry
 * once after 200 ms.
 */
package jp.co.lanrotra.gamedungeonquest5.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.game.contents.common.system.AppSystem;

public class GameTableData extends GameTable {

    /**
     * One row in column order: id is _id, c0 to c5 the six numbered columns, and cx the lock
     * column.
     */
    private class LoadData {
        public int id;
        public int c0;
        public int c1;
        public int c2;
        public int c3;
        public int c4;
        public int c5;
        public int cx;
    }

    public GameTableData() {
        super();
    }

    @Override
    public String getTableName() {
        return "game_data";
    }

    @Override
    public String getKeyName() {
        return "_id";
    }

    /**
     * Order matters: saveFor fills values by position, and loadDataFor reads cursor columns 1 to 7
     * on the assumption that _id is column 0 followed by these fields.
     */
    @Override
    public String[] getFields() {
        return new String[] {
                "c0",
                "c1",
                "c2",
                "c3",
                "c4",
                "c5",
                "lock",
        };
    }

    /**
     * A negative key loads every row; otherwise it loads only rows whose c0 equals key. Returns
     * null, not an empty list, when the load failed.
     */
    public List<GameData> loadGameDataFor(String suffix, int key, AppSystem system, SQLiteDatabase db) {
        List<GameData> result = null;

        List<LoadData> datas = loadDataFor(suffix, key, true, system, db);
        if (datas == null) {
            return null;
        }

        for (LoadData data : datas) {
            GameData game = new GameData();
            game.setId(data.id);
            game.setC0(data.c0);
            game.setC1(data.c1);
            game.setC2(data.c2);
            game.setC3(data.c3);
            game.setC4(data.c4);
            game.setC5(data.c5);
            game.setCX(data.cx);
            // The list is created only when the first row arrives, so an empty table also yields
            // null.
            if (result == null) {
                result = new ArrayList<>();
            }
            result.add(game);
        }

        return result;
    }

    public void saveFor(final String suffix, final GameDataData data, boolean sleep, final AppSystem system, SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            // Seven slots, one per field, with fields[6] going to the lock column.
            String fields[] = new String[getFields().length];
            fields[0] = String.format(Locale.US, "%d", data.getC0());
            fields[1] = String.format(Locale.US, "%d", data.getC1());
            fields[2] = String.format(Locale.US, "%d", data.getC2());
            fields[3] = String.format(Locale.US, "%d", data.getC3());
            fields[4] = String.format(Locale.US, "%d", data.getC4());
            fields[5] = String.format(Locale.US, "%d", data.getC5());
            fields[6] = String.format(Locale.US, "%d", data.getCX());
            db.execSQL(getCreateQueryFor(suffix));
            // c0 decides between update and insert: a row with this c0 is overwritten, otherwise a
            // new row is added; if several rows share the c0, all of them are updated.
            cursor = db.rawQuery(getSelectQueryFor(suffix, data.getC0()), null);
            if (cursor != null && cursor.getCount() > 0) {
                db.execSQL(getUpdateQueryFor(suffix, data.getC0(), fields));
            } else {
                db.execSQL(getInsertQueryFor(suffix, fields));
            }
        } catch (Exception e) {
            system.exceptionStack().stack(e);
            // Retry once after a short wait
            if (sleep) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e2) {
                    system.exceptionStack().stack(e);
                }
                // The retry passes sleep=false, so there is at most one retry. If it also fails,
                // its exception is stacked too and the method returns normally.
                saveFor(suffix, data, false, system, db);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Empties the suffix's table and deletes its sqlite_sequence row so the next insert gets _id
     * 1. The table is not created here, so for an unused suffix the first statement throws and the
     * error is only stacked.
     */
    public void deleteAllFor(final String suffix, final AppSystem system, SQLiteDatabase db) {
        try {
            db.execSQL(getDeleteAllQueryFor(suffix));
            db.execSQL(getResetAutoIncrementQueryFor(suffix));
        } catch (Exception e) {
            system.exceptionStack().stack(e);
        }
    }

    private List<LoadData> loadDataFor(final String suffix, int key, boolean sleep, final AppSystem system, SQLiteDatabase db) {
        List<LoadData> result = null;
        Cursor cursor = null;
        try {
            db.execSQL(getCreateQueryFor(suffix));
            // For example, key -1 selects the whole table, while key 5 selects rows where c0 is 5.
            if (key < 0) {
                cursor = db.rawQuery(getSelectQueryFor(suffix), null);
            } else {
                cursor = db.rawQuery(getSelectQueryFor(suffix, key), null);
            }
            if (cursor == null) {
                return null;
            }
            // Moves to the first row, then reads getCount() rows, advancing once after each.
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); ++i) {
                LoadData data = new LoadData();
                // Each column is read as text and parsed; a NULL or non-numeric value throws and
                // leads to the catch block. If that happens during the retry pass, the rows read
                // before the failure are returned.
                data.id = Integer.valueOf(cursor.getString(0));
                data.c0 = Integer.valueOf(cursor.getString(1));
                data.c1 = Integer.valueOf(cursor.getString(2));
                data.c2 = Integer.valueOf(cursor.getString(3));
                data.c3 = Integer.valueOf(cursor.getString(4));
                data.c4 = Integer.valueOf(cursor.getString(5));
                data.c5 = Integer.valueOf(cursor.getString(6));
                data.cx = Integer.valueOf(cursor.getString(7));
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(data);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            system.exceptionStack().stack(e);
            // Retry once after a short wait
            if (sleep) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e2) {
                    system.exceptionStack().stack(e);
                }
                // The retry's result replaces any rows collected before the failure.
                result = loadDataFor(suffix, key, false, system, db);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Suffix a1 gives game_data_a1.
     */
    private String getTableNameFor(final String suffix) {
        return getTableName() + "_" + suffix;
    }

    private String getCreateQueryFor(final String suffix) {
        String query = "CREATE TABLE IF NOT EXISTS " + getTableNameFor(suffix);
        query = query + "(";
        query = query + getKeyName() + " integer primary key autoincrement";
        for (String field : getFields()) {
            query = query + "," + field;
        }
        query = query + ")";

        return query;
    }

    private String getSelectQueryFor(final String suffix) {
        return "SELECT * FROM " + getTableNameFor(suffix);
    }

    /**
     * Used for both keyed loads and saveFor's existence check, so both match on c0 and not on _id.
     */
    private String getSelectQueryFor(final String suffix, int c0) {
        return "SELECT * FROM " + getTableNameFor(suffix) + " WHERE c0='" + c0 + "'";
    }

    private String getInsertQueryFor(final String suffix, final String...values) {
        String query = "INSERT INTO " + getTableNameFor(suffix);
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

    private String getUpdateQueryFor(final String suffix, int c0, final String...values) {
        String query = "UPDATE " + getTableNameFor(suffix);
        query = query + " SET ";
        for (int i = 0; i < getFields().length && i < values.length; ++i) {
            if (i != 0) {
                query = query + ",";
            }
            query = query + getFields()[i] + "='" + values[i] + "'";
        }
        // Same c0 condition as the select, so the update reaches the rows the existence check
        // found.
        query = query + " WHERE c0='" + c0 + "'";

        return query;
    }

    private String getDeleteAllQueryFor(final String suffix) {
        return "DELETE FROM " + getTableNameFor(suffix);
    }

    private String getResetAutoIncrementQueryFor(final String suffix) {
        return "DELETE FROM sqlite_sequence WHERE name='" + getTableNameFor(suffix) + "'";
    }
}
