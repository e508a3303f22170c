/*
 * Names of the recent-search table and its columns, the result-type codes stored in its
 * result_type column, and the statement that creates it; SearchResultDbAccess uses these names for
 * every query, insert and update.
 */
package com.zenlalia.database;

import android.provider.BaseColumns;

public final class DatabaseConstants {

	/// Search Results
	public static final String	TABLE_SEARCH_RESULTS				= "gmm_search_results";
	/**
	 * BaseColumns._ID, the Android convention for a row id column, declared as autoincrement
	 * primary key.
	 */
	public static final String	TABLE_SEARCH_RESULT_ID				= BaseColumns._ID;

	public static final String	TABLE_SEARCH_RESULT_TERM			= "searchterm";
	public static final String	TABLE_SEARCH_RESULT_FILTER_DATA		= "filter_data";
	public static final String	TABLE_SEARCH_RESULT_FILTER_COUNT	= "filter_count";
	/**
	 * Holds System.currentTimeMillis of the last save or reuse; recent searches are sorted on it
	 * descending.
	 */
	public static final String	TABLE_SEARCH_RESULT_LAST_USED		= "last_used";
	public static final String	TABLE_SEARCH_RESULT_TYPE			= "result_type";

	/**
	 * Type codes written to result_type and passed as the filter value when recent searches of one
	 * type are read.
	 */
	public static final int	SEARCH_RESULT_TYPE_NONE				= -1;
	public static final int	SEARCH_RESULT_TYPE_ALL				= 0;
	public static final int	SEARCH_RESULT_TYPE_GMM				= 1;
	public static final int	SEARCH_RESULT_TYPE_CLASSIFIEDS		= 2;
	public static final int	SEARCH_RESULT_TYPE_PHOTO_CONTEST	= 3;
	public static final int SEARCH_RESULT_TYPE_VIDEOS = 4;

	/**
	 * Executed once, from ZenlaliaDatabase.onCreate.
	 */
	public static final String	TABLE_SEARCH_RESULT_CREATE			= "CREATE TABLE " + TABLE_SEARCH_RESULTS
			+ "("
			+ TABLE_SEARCH_RESULT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ TABLE_SEARCH_RESULT_TERM + " VARCHAR, "
			+ TABLE_SEARCH_RESULT_FILTER_DATA + " VARCHAR, "
			+ TABLE_SEARCH_RESULT_FILTER_COUNT + " INTEGER, "
			+ TABLE_SEARCH_RESULT_TYPE + " INTEGER, "
			+ TABLE_SEARCH_RESULT_LAST_USED + " INTEGER" + ");";

	private DatabaseConstants() {
	}

}
