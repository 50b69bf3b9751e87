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
    private static String CAT_NAME = "cat_id";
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
    private static Context ctx;

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DatabaseHandler(Context context) {
        super(context, DATABASENAME, null, 1);
        ctx = context;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        // Cat_id is UNIQUE ON CONFLICT REPLACE, so saving a bookmark whose Cat_id already exists
        // deletes the old row and inserts a new one with a fresh row_id instead of failing.
        db.execSQL("CREATE TABLE " + TABLENAME + "(" + ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT,Cat_id TEXT UNIQUE ON CONFLICT REPLACE," + ID + " TEXT, " + TITLE + " TEXT," + DESCRIPTION + " TEXT," + DATE + " TEXT," + IMAGE + " TEXT," + CAT_TYPE + " TEXT)");
    }

    public void AddBookMark(NEws_BookMark catSet) {
        SQLiteDatabase db = getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("Cat_id", catSet.getCat_Id());
        values.put(ID, catSet.getID());
        values.put(TITLE, catSet.getTitle());
        values.put(DESCRIPTION, catSet.getDescription());
        values.put(DATE, catSet.getDate());
        values.put(IMAGE, catSet.getImage());
        values.put(CAT_TYPE, catSet.getCat_Type());
        try {
            // Because of the REPLACE rule, a duplicate Cat_id never reaches this catch; only other
            // SQL errors do.
            db.insertOrThrow(TABLENAME, null, values);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(ctx, "Bookmark saved successfully !", 0).show();
        } catch (SQLException e) {
            Log.e("error in adding Doc", "" + e);
        }
        db.close();
    }

    public ArrayList<NEws_BookMark> getAllBookMarks() {
        ArrayList<NEws_BookMark> docs = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLENAME;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                NEws_BookMark document = new NEws_BookMark();
                // Indices follow the CREATE TABLE column order, and index 0 (row_id) is not read,
                // so adding or reordering columns shifts every index here.
                document.setCat_Id(cursor.getString(1));
                document.setID(cursor.getString(2));
                document.setTitle(cursor.getString(3));
                document.setDescription(cursor.getString(4));
                document.setDate(cursor.getString(5));
                document.setImage(cursor.getString(6));
                document.setCat_Type(cursor.getString(7));
                docs.add(document);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return docs;
    }

    public boolean deleteDoc(String catname, String postId) {
        SQLiteDatabase db = getWritableDatabase();
        // SQLite matches column names case-insensitively, so cat_id finds the Cat_id column; a row
        // is removed only when both values match.
        int result = db.delete(TABLENAME, CAT_NAME + "=? and " + ID + "=?", new String[]{catname, postId});
        return result > 0;
    }
}
