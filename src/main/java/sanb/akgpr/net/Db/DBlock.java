/*
 * Creates the block table in block.db on first open. addBlockNumber then appends one row per call,
 * keeping the caller's id as b_id beside the table's own autoincrement _id. Each insert opens the
 * writable database and closes it again.
 */
package sanb.akgpr.net.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import sanb.akgpr.net.LocalDB.block_obj;

/**
 * The local table of blocked numbers.
 */
public class DBlock extends SQLiteOpenHelper {

    public DBlock(Context context) {
        super(context, "block.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE block (_id INTEGER PRIMARY KEY AUTOINCREMENT, b_id INTEGER, number TEXT,"
                + " name TEXT, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Nothing makes number unique, so adding the same number twice leaves two rows.
     */
    public void addBlockNumber(block_obj obj) {
        ContentValues values = new ContentValues();
        values.put("b_id", obj.id);
        values.put("number", obj.number);
        values.put("name", obj.name);
        values.put("status", obj.status);
        SQLiteDatabase db = getWritableDatabase();
        db.insert("block", null, values);
        // Closing after every insert means each call reopens the database file.
        db.close();
    }
}
