// Stand-in for the KeyValueStore class library (written from its callers): values stored by key in a
// SQLite file, table main(key TEXT PRIMARY KEY, value BLOB), each value Java-serialized.
package b4a.example3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

public class keyvaluestore {
    private SQLiteDatabase sql;

    public String _initialize(BA ba, String dir, String fileName) {
        sql = SQLiteDatabase.openOrCreateDatabase(new java.io.File(dir, fileName), null);
        sql.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
        return "";
    }

    /** The stored value, or null when the key is absent. */
    public Object _get(String key) throws Exception {
        try (Cursor c = sql.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {key})) {
            if (!c.moveToFirst()) return null;
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0)))) {
                return in.readObject();
            }
        }
    }
}
