// Stand-in for the framework's database (obfuscated c.b.g.b_2): real SQLite through android.database.sqlite,
// in the app's database dir.
package c.b.g;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private static final java.util.Map<String, b_2> open = new java.util.HashMap<>();
    final SQLiteDatabase db;

    b_2(SQLiteDatabase db) {
        this.db = db;
    }

    // opens or creates; the app's open database is shared
    public static synchronized b_2 e(String name) throws IOException {
        try {
            String path = com.codename1.impl.android.e.context.getDatabasePath(name).getPath();
            b_2 database = open.get(path);
            if (database == null || !database.db.isOpen()) {
                database = new b_2(com.codename1.impl.android.e.context.openOrCreateDatabase(name, 0, null));
                open.put(path, database);
            }
            return database;
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    // executes
    public void b(String sql) throws IOException {
        try {
            db.execSQL(sql);
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    // queries
    public a_2 c(String sql) throws IOException {
        List<c_2> rows = new ArrayList<>();
        try (Cursor cur = db.rawQuery(sql, null)) {
            while (cur.moveToNext()) {
                String[] row = new String[cur.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cur.getString(i);
                }
                rows.add(new c_2(row));
            }
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
        return new a_2(rows);
    }
}
