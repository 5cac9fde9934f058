package com.valsanor.DButils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite store. Its one table, contentsdata, holds a single row with the last content,
 * gallery and youtube answers of the server.
 */
public class DBAdapter extends SQLiteOpenHelper {

	private static final String DB_NAME = "valsanor.db";
	private SQLiteDatabase myDataBase;

	public DBAdapter(Context context) {
		// Version 1. Raising it calls onUpgrade, which does nothing, so the table keeps the layout
		// onCreate gave it.
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A cache of one row, with each server answer stored as text.
		db.execSQL("create table contentsdata (content text, gallery text, youtube text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Creates the database and its table on first use. */
	public void createDataBase() {
		getWritableDatabase();
	}

	/**
	 * Must run before the three query methods below, which use myDataBase and fail while it is
	 * null.
	 */
	public void openDataBase() {
		myDataBase = getWritableDatabase();
	}

	public void update_delete_insertquery(String query) {
		myDataBase.execSQL(query);
	}

	public long insertRecordsInDB(String table, String nullColumnHack, ContentValues values) {
		return myDataBase.insert(table, nullColumnHack, values);
	}

	public Cursor selectquery(String query) {
		return myDataBase.rawQuery(query, null);
	}
}
