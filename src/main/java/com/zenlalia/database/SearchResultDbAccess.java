/*
 * Stores and reads recent searches in the gmm_search_results table of the application's database.
 * Saving ends in saveFilterData, which builds row values from a FilterData, skips default
 * searches, then either refreshes last_used on a row with the same filter JSON, term and type or
 * inserts a new row, so repeats are not duplicated. getRecentSearches returns rows of one type,
 * newest first. Most methods return quietly when the database is null;
 * checkHasFilterDataAndUpdateIfAvailable instead throws IllegalStateException, which
 * saveFilterData catches.
 */
package com.zenlalia.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.entities.FilterData;
import com.zenlalia.entities.ZenlaliaGmmSearchResult;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class SearchResultDbAccess {

	private static final String	TAG					= "SearchResultDbAccess";

	/**
	 * Filter string length that saveFilterData treats as an unfiltered default; it is compared
	 * with ==, not as a lower bound.
	 */
	public static final int		MIN_FILTER_DATA_LENGTH	= 16;

	private SearchResultDbAccess() {
	}

	/**
	 * Deletes every row of every result type.
	 */
	public static void clearRecentSearches() {

		final SQLiteDatabase database = ZenlaliaApplication.get().getDatabase();

		if (database != null) {
			database.delete(DatabaseConstants.TABLE_SEARCH_RESULTS, null, null);
		}

	}

	/**
	 * Returns an empty list when the database is unavailable or no row has this type; rows come
	 * ordered by last_used, newest first.
	 */
	public static List<ZenlaliaGmmSearchResult> getRecentSearches(int resultType) {

		final List<ZenlaliaGmmSearchResult> list = new ArrayList<ZenlaliaGmmSearchResult>();
		final SQLiteDatabase database = ZenlaliaApplication.get().getDatabase();

		if (database == null) {
			return list;
		}

		final String[] columns = null;

		final String[] args = { Integer.toString(resultType) };
		final String orderBy = DatabaseConstants.TABLE_SEARCH_RESULT_LAST_USED + " DESC";
		final String where = DatabaseConstants.TABLE_SEARCH_RESULT_TYPE + "=?";
		Cursor c = null;

		try {
			c = database.query(DatabaseConstants.TABLE_SEARCH_RESULTS, columns, where, args, null, null, orderBy);

			if ((c != null) && (c.getCount() > 0) && c.moveToFirst()) {
				// Column indices are resolved once, before the loop reads every row.
				final int idxSearchTerm = c.getColumnIndex(DatabaseConstants.TABLE_SEARCH_RESULT_TERM);
				final int idxResultType = c.getColumnIndex(DatabaseConstants.TABLE_SEARCH_RESULT_TYPE);
				final int idxFilterCount = c.getColumnIndex(DatabaseConstants.TABLE_SEARCH_RESULT_FILTER_COUNT);
				final int idxFilterData = c.getColumnIndex(DatabaseConstants.TABLE_SEARCH_RESULT_FILTER_DATA);

				do {
					ZenlaliaGmmSearchResult result = new ZenlaliaGmmSearchResult();
					result.setSearchTerm(c.getString(idxSearchTerm));
					result.setResultType(c.getInt(idxResultType));
					result.setFilterData(c.getString(idxFilterData));
					result.setFilterCount(c.getInt(idxFilterCount));
					list.add(result);
				} while (c.moveToNext());
			}
		} finally {

			// Closing in finally releases the cursor even if the query or a read throws.
			if (c != null) {
				c.close();
			}
		}


		return list;
	}

	/**
	 * Writes the term into the application-wide FilterData, so it stays there after this call,
	 * then saves that shared object.
	 */
	public static void saveSearchResult(final String searchTerm, final int resultTyp) {

		ZenlaliaApplication.get().getFilterData().setSearchTerm(searchTerm);
		saveFilterData(ZenlaliaApplication.get().getFilterData(), resultTyp);
	}

	public static void saveSearchResultGmm(final String searchTerm ) {

		saveSearchResult(searchTerm, DatabaseConstants.SEARCH_RESULT_TYPE_GMM);
	}

	public static void saveSearchResultPhotoContest(final String searchTerm ) {

		saveSearchResult(searchTerm, DatabaseConstants.SEARCH_RESULT_TYPE_PHOTO_CONTEST);
	}

	public static void saveSearchResultClassified(final String searchTerm) {

		saveSearchResult(searchTerm, DatabaseConstants.SEARCH_RESULT_TYPE_CLASSIFIEDS);
	}

	public static void saveSearchResultNews(final String searchTerm) {
	}

	public static void saveSearchResultVideo(final String searchTerm) {
	}

	/**
	 * Does nothing when the database is unavailable or the built values are empty.
	 */
	public static void saveFilterData(final FilterData filterData, int resultType) {

		final SQLiteDatabase database = ZenlaliaApplication.get().getDatabase();

		if (database == null) {
			return;
		}

		ContentValues values = filterData.getContentValues(resultType);

		if (values.size() > 0) {

			String filterDataString = values.getAsString(DatabaseConstants.TABLE_SEARCH_RESULT_FILTER_DATA);

			// Example: category "0", a null or empty term and a filter string of exactly 16
			// characters mean a default search, so nothing is stored.
			if ("0".equals(filterData.getSelectedCategoryID())
					&& TextUtils.isEmpty(filterData.getSearchTerm())
					&& (filterDataString.length() == MIN_FILTER_DATA_LENGTH)) {
				Timber.d("do not save empty (default) search");
				// do not save empty (default) search, if no category and no search term is set
				return;
			}

			String searchTerm = filterData.getSearchTerm();
			// Type read back from the built values, so the lookup matches exactly what would be
			// inserted.
			int resultTypeDB = values.getAsInteger(DatabaseConstants.TABLE_SEARCH_RESULT_TYPE);

			try {
				// A null term is looked up as "" because a null selection argument cannot be
				// bound.
				if (!checkHasFilterDataAndUpdateIfAvailable(( searchTerm == null ) ? "" : searchTerm, filterDataString, resultTypeDB)) {
					long id = database.insert(DatabaseConstants.TABLE_SEARCH_RESULTS, null, values);

					Timber.d("inserted id: " + id);
				}
			} catch (IllegalStateException ex) {
				Timber.e(ex);
			}
		}
	}

	/**
	 * Returns true after stamping last_used on the first row matching filter JSON, term and type;
	 * returns false when none matches, telling the caller to insert.
	 */
	public static boolean checkHasFilterDataAndUpdateIfAvailable(final String searchTerm, final String filterData , int resultType) throws IllegalStateException {

		final SQLiteDatabase database = ZenlaliaApplication.get().getDatabase();

		if (database == null) {
			throw new IllegalStateException("Database not available");
		}

		final String[] columns = null;

		String where = DatabaseConstants.TABLE_SEARCH_RESULT_FILTER_DATA + "=? AND " + DatabaseConstants.TABLE_SEARCH_RESULT_TERM + "=? AND "
				+ DatabaseConstants.TABLE_SEARCH_RESULT_TYPE + " =?" ;

		final String args[] = { filterData , searchTerm, Integer.toString( resultType )};

		Cursor c = null;

		try {
			c = database.query(DatabaseConstants.TABLE_SEARCH_RESULTS, columns, where, args, null, null, null);

			if ((c != null) && (c.getCount() > 0) && c.moveToFirst()) {
				// Holds the matching row's _id value, not a column index.
				final int idxId = c.getInt(c.getColumnIndex(DatabaseConstants.TABLE_SEARCH_RESULT_ID));

				ContentValues values = new ContentValues();
				// Fresh timestamp moves this row to the top of getRecentSearches.
				values.put(DatabaseConstants.TABLE_SEARCH_RESULT_LAST_USED, Long.valueOf(System.currentTimeMillis()));
				where = DatabaseConstants.TABLE_SEARCH_RESULT_ID + "=?";

				int rowsAffected = database.update(DatabaseConstants.TABLE_SEARCH_RESULTS, values, where, new String[] { Integer.toString( idxId ) } );
				Timber.d("update affected rows= " + rowsAffected);

				return true;
			}
		} finally {

			if (c != null) {
				c.close();
			}
		}

		return false;
	}

}
