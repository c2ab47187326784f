/*
 * Gives the screens the proverbs database: open() must come first, having the helper create the
 * database and then taking the writable handle that every query and change uses. Queries return
 * cursors the caller must close; favourites are written and deleted by title.
 */
package com.lannevio.amthalmeaning;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

public class TempDatabaseAdapter {
	// 2 when FavAdd found the title saved already, 1 when it saved it
	static int chk;
	private final TempDatabaseHelper dbHelper;
	private SQLiteDatabase db;

	public TempDatabaseAdapter(Context context) {
		dbHelper = new TempDatabaseHelper(context);
	}

	public void open() throws SQLException, IOException {
		dbHelper.createDataBase();
		db = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public Cursor Name_Poem() {
		return db.rawQuery("SELECT * FROM Amthal", null);
	}

	public Cursor Fav_Poem() {
		return db.rawQuery("SELECT Title FROM Fav", null);
	}

	public Cursor FavResult(String title) {
		return db.rawQuery("SELECT Title, Meaning FROM Fav WHERE Title = ?", new String[] { title });
	}

	public void FavAdd(String title, String meaning) {
		ContentValues values = new ContentValues();
		values.put("Title", title);
		values.put("Meaning", meaning);
		// With CONFLICT_IGNORE the call returns -1 when a constraint conflict skips the row, or on
		// an error, giving chk 2; a new row id gives 1. chk is static, so it holds the latest
		// outcome from any instance.
		chk = db.insertWithOnConflict("Fav", null, values, SQLiteDatabase.CONFLICT_IGNORE) == -1 ? 2 : 1;
	}

	public void favdelete(String title) {
		db.delete("Fav", "Title = ?", new String[] { title });
	}
}
