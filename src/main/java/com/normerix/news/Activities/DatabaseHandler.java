/*
 * Keeps bookmarked news posts in one SQLite table through SQLiteOpenHelper, which runs onCreate
 * the first time the database is opened. AddBookMark writes one NEws_BookMark as a row and shows a
 * toast on success. getAllBookMarks reads every row back into objects by column position.
 * deleteBookMark removes rows matching both a category id and a post id.
 */
package com.normerix.news.Activities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {
    private static String CAT_ID = "cat_id";
    private static String CAT_TYPE = "bookmark_type";
    private static String DATABASENAME = "BookMark.db";
    private static String DATE = "Date";
    private static final int DB_VERSION = 1;
    private static String DESCRIPTION = "Description";
    private static String ID = "Id";
    private static String IMAGE = "Image";
    private static String ROWID = "row_id";
    private static String TABLENAME = "BookMark";
    private static String TITLE = "Title";
    /**
     * This field is static, so each new instance overwrites it, and toasts use the most recently
     * passed context.
     */
    private static Context ctx;

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DatabaseHandler(Context context) {
        super(context, DATABASENAME, null, DB_VERSION);
        ctx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because Cat_id is UNIQUE ON CONFLICT REPLACE, saving a second bookmark with the same
        // Cat_id deletes the old row and inserts a new one with a fresh row_id instead of
        // throwing.
        db.execSQL("CREATE TABLE " + TABLENAME + "(" + ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT,Cat_id TEXT UNIQUE ON CONFLICT REPLACE," + ID + " TEXT, " + TITLE + " TEXT," + DESCRIPTION + " TEXT," + DATE + " TEXT," + IMAGE + " TEXT," + CAT_TYPE + " TEXT)");
    }

    public void AddBookMark(NEws_BookMark bookMark) {
        SQLiteDatabase db = getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("Cat_id", bookMark.getCat_Id());
        values.put(ID, bookMark.getID());
        values.put(TITLE, bookMark.getTitle());
        values.put(DESCRIPTION, bookMark.getDescription());
        values.put(DATE, bookMark.getDate());
        values.put(IMAGE, bookMark.getImage());
        values.put(CAT_TYPE, bookMark.getCat_Type());
        try {
            db.insertOrThrow(TABLENAME, null, values);
            Toast.makeText(ctx, "Bookmark saved successfully !", Toast.LENGTH_SHORT).show();
        } catch (SQLException e) {
            // Insert failures are only logged, and no toast is shown.
            Log.e("error in adding Doc", "" + e);
        }
        db.close();
    }

    public ArrayList<NEws_BookMark> getAllBookMarks() {
        ArrayList<NEws_BookMark> bookMarks = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLENAME;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // On an empty table moveToFirst returns false, and the method returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                NEws_BookMark bookMark = new NEws_BookMark();
                // Indexes 1 to 7 follow the column order in onCreate, and row_id at index 0 is
                // skipped. Reordering the schema would shift every field.
                bookMark.setCat_Id(cursor.getString(1));
                bookMark.setID(cursor.getString(2));
                bookMark.setTitle(cursor.getString(3));
                bookMark.setDescription(cursor.getString(4));
                bookMark.setDate(cursor.getString(5));
                bookMark.setImage(cursor.getString(6));
                bookMark.setCat_Type(cursor.getString(7));
                bookMarks.add(bookMark);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return bookMarks;
    }

    public boolean deleteBookMark(String catId, String postId) {
        SQLiteDatabase db = getWritableDatabase();
        // SQLite matches column names case-insensitively, so "cat_id" finds the Cat_id column. The
        // method returns true only if at least one row was removed.
        int result = db.delete(TABLENAME, CAT_ID + "=? and " + ID + "=?", new String[]{catId, postId});
        return result > 0;
    }
}
