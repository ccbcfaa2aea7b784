/*
 * Keeps a local SQLite table of in-app purchase records, each with its own integer key, a user id,
 * a product id and a status text. The helper opens the database file and creates or rebuilds the
 * table. The static methods each take a helper instance and run one insert, query, update or
 * delete on that table, so callers build one helper with a schema version and pass it in.
 */
package com.ralbevo.Session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHalper extends SQLiteOpenHelper {

	public static String TABLE_COMMENTS = "comments";
	
	private static String DATABASE_NAME = "RalbeVo.db";
	private static String TABLE_NAME_INAPPPURCHASE = "InAppPurchase";

	/**
	 * When the version passed here is higher than the one stored on the device, the first database
	 * open runs onUpgrade.
	 */
	public MySQLiteHalper(Context context, int dataBase_Virsion) {
		super(context, DATABASE_NAME, null, dataBase_Virsion);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL("create table " + TABLE_NAME_INAPPPURCHASE
				+ " (Inap_Id INTEGER PRIMARY KEY, Inap_UserId INTEGER, Inap_ProductId TEXT, Inap_PuchaseStatus Text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(MySQLiteHalper.class.getName(), "Upgrading database from version "
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		// The table is dropped before onCreate because onCreate issues a plain create table, which
		// would fail if the table still existed.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_INAPPPURCHASE);
		onCreate(db);
	}

	/**
	 * Inap_Id is left out, so SQLite assigns the INTEGER PRIMARY KEY itself. Returns the new row
	 * id, or -1 if the insert fails.
	 */
	public static long SaveInappPurchase(MySQLiteHalper mySqulie,
			int Inap_UserId, String Inap_ProductId, String Inap_PuchaseStatus) {

		SQLiteDatabase database = mySqulie.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("Inap_UserId", Inap_UserId);
		values.put("Inap_ProductId", Inap_ProductId);
		values.put("Inap_PuchaseStatus", Inap_PuchaseStatus);
		long status = database.insert(TABLE_NAME_INAPPPURCHASE, null, values);
		return status;

	}

	/**
	 * The cursor is returned open and positioned before the first row; the caller reads it and
	 * closes it.
	 */
	public static Cursor getAllInappPurchase(MySQLiteHalper mySqulie) {

		String selectQuery = "SELECT  * FROM " + TABLE_NAME_INAPPPURCHASE;

		Cursor cursor = mySqulie.getReadableDatabase().rawQuery(selectQuery,
				null);
		return cursor;
	}

	/**
	 * Matches on Inap_UserId rather than on the row key, so it returns every purchase stored for
	 * that user.
	 */
	public static Cursor getInappPurchase(MySQLiteHalper mySqulie,
			int id) {
		String selectQuery = "SELECT  * FROM " + TABLE_NAME_INAPPPURCHASE
				+ " WHERE Inap_UserId=" + id;

		Cursor cursor = mySqulie.getReadableDatabase().rawQuery(selectQuery,
				null);
		return cursor;

	}

	/**
	 * Writes all four columns to the row whose Inap_Id equals id and returns the count of rows
	 * changed, which is 0 when no row matches.
	 */
	public static int updateInappPurchase(MySQLiteHalper mySqulie,
			int id, int Inap_UserId, String Inap_ProductId,
			 String Inap_PuchaseStatus) {

		SQLiteDatabase database = mySqulie.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("Inap_Id", id);
		values.put("Inap_UserId", Inap_UserId);
		values.put("Inap_ProductId", Inap_ProductId);
		values.put("Inap_PuchaseStatus", Inap_PuchaseStatus);
		int status = database.update(TABLE_NAME_INAPPPURCHASE, values,"Inap_Id=" + id, null);
		return status;
	}

	/**
	 * Removes every row whose Inap_UserId equals id and returns how many rows were removed.
	 */
	public static long deleteInappPurchase(MySQLiteHalper mySqulie,
			long id) {

		SQLiteDatabase database = mySqulie.getWritableDatabase();
		long status = database.delete(TABLE_NAME_INAPPPURCHASE, "Inap_UserId="+ id, null);
		return status;
	}

}
