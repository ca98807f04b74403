/*
 * Creates the star table in star.db on first open, and addBlockNumber appends one row per call.
 * The caller's id is kept as the text column s_id, and rec_id goes into its own column. Each
 * insert opens the writable database and closes it again.
 */
package sanb.akgpr.net.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import sanb.akgpr.net.LocalDB.star_obj;

/**
 * The local table of starred numbers.
 */
public class DStar extends SQLiteOpenHelper {

    public DStar(Context context) {
        super(context, "star.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE star (_id INTEGER PRIMARY KEY AUTOINCREMENT, s_id TEXT, number TEXT,"
                + " name TEXT, status INTEGER, rec_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * There is no uniqueness on number or rec_id, so starring the same record twice adds two rows.
     */
    public void addBlockNumber(star_obj obj) {
        ContentValues values = new ContentValues();
        values.put("s_id", obj.id);
        values.put("number", obj.number);
        values.put("name", obj.name);
        values.put("status", obj.status);
        values.put("rec_id", obj.rec_id);
        SQLiteDatabase db = getWritableDatabase();
        db.insert("star", null, values);
        db.close();
    }
}
