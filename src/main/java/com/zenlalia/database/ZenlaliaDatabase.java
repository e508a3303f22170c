/*
 * SQLiteOpenHelper for zenlalia.db at version 1: onCreate runs the search table statement when the
 * file is first created, and onUpgrade is empty, so raising DB_VERSION would leave the existing
 * schema unchanged.
 */
package com.zenlalia.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ZenlaliaDatabase extends SQLiteOpenHelper {

	private static final String	DB_NAME		= "zenlalia.db";
	private static final int	DB_VERSION	= 1;


	public ZenlaliaDatabase( final Context context ) {

		super( context, DB_NAME, null, DB_VERSION );
	}

	@Override
	public void onCreate( final SQLiteDatabase sqLiteDatabase ) {

		sqLiteDatabase.execSQL( DatabaseConstants.TABLE_SEARCH_RESULT_CREATE );
	}

	@Override
	public void onUpgrade( final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion ) {
	}
}
