/*
 * Describes a saved search through a numeric result type, a filter count, the filter as a JSON
 * string and a search term. getDescriptionLine parses the JSON and builds a short localized
 * summary line. It adds an optional search-type prefix, then the category through
 * appendCategoryName, the place through appendCountryOrRegion, and finally the plural filter
 * count. Result types 1, 2 and 3 drive isGmm, isClassified and isPhotoContest.
 */
package com.zenlalia.entities;

import android.content.Context;

import com.zenlalia.R;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ZenlaliaGmmSearchResult
{
	private static final String TAG        = "ZenlaliaGmmSearchResult";
	/**
	 * Keys looked up in the filter JSON.
	 */
	public static final  String SEARCHTYPE = "searchType";
	public static final  String CAT_NAME   = "catName";
	public static final  String SUBCAT_NAME   = "subcatName";
	public static final  String COUNTRY_NAME   = "countryName";
	public static final  String REGION_NAME   = "regionName";

	private int    mResultType;
	private int mFilterCount;
	private String mFilterData;
	private String mSearchTerm;

	public ZenlaliaGmmSearchResult()
	{
	}

	public int getResultType()
	{
		return mResultType;
	}

	public void setResultType(int resultType)
	{
		mResultType = resultType;
	}

	public int getFilterCount()
	{
		return mFilterCount;
	}

	public void setFilterCount(int filterCount)
	{
		mFilterCount = filterCount;
	}

	public String getFilterData()
	{
		return mFilterData;
	}

	public void setFilterData(String filterData)
	{
		mFilterData = filterData;
	}

	public String getSearchTerm()
	{
		return mSearchTerm;
	}

	public void setSearchTerm(String searchTerm)
	{
		mSearchTerm = searchTerm;
	}

	public String getDescriptionLine(Context context)
	{

		// Photo contest results and missing filter data get an empty line without any JSON
		// parsing.
		if (this.isPhotoContest() || mFilterData == null)
		{
			return "";
		}

		StringBuilder descriptionLineBuilder = new StringBuilder("");

		try
		{

			JSONObject filter = new JSONObject(mFilterData);

			// The offers or searches prefix is added only for classified results and only for the
			// values 0 or 1. Any other value adds nothing.
			if(isClassified() && filter.has(SEARCHTYPE)){
				// 0 = offers, 1 = searches
				switch(filter.getInt(SEARCHTYPE)){
					case 0:
						descriptionLineBuilder.append(context.getString(R.string.filter_classified_type_offers_short)).append(", ");
						break;
					case 1:
						descriptionLineBuilder.append(context.getString(R.string.filter_classified_type_searches_short)).append(", ");
						break;
				}
			}

			// Take searchType 1 with subcatName "Cars" and regionName "Bavaria". The line becomes
			// the searches text, then "Cars, Bavaria, ", then the plural count text. Without
			// either place key, the category is followed directly by ", " and the count.
			appendCategoryName(context, descriptionLineBuilder, filter);
			descriptionLineBuilder.append(", ");

			appendCountryOrRegion(descriptionLineBuilder, filter);

			descriptionLineBuilder.append(context.getResources().getQuantityString(R.plurals.filter_description_filter_count, mFilterCount, mFilterCount));

		} catch (JSONException e)
		{
			// Malformed JSON, or a key whose value has the wrong type, is logged here. Whatever
			// was appended before the failure is still returned as a partial line.
			Timber.e(e);
		}

		return descriptionLineBuilder.toString();

	}

	/**
	 * Prefers subcatName over catName. With neither key present, the all-categories string
	 * resource is appended instead.
	 */
	private static void appendCategoryName(Context context, StringBuilder builder, JSONObject filter) throws JSONException
	{
		if (filter.has(CAT_NAME) || filter.has(SUBCAT_NAME))
		{
			if (filter.has(SUBCAT_NAME))
			{
				builder.append(filter.getString(SUBCAT_NAME));
			} else
			{
				builder.append(filter.getString(CAT_NAME));
			}
		} else
		{
			builder.append(context.getString(R.string.filter_description_line_all_categories));
		}
	}

	/**
	 * Prefers regionName over countryName, and appends the trailing ", " only when one of them is
	 * present.
	 */
	private static void appendCountryOrRegion(StringBuilder builder, JSONObject filter) throws JSONException
	{
		if (filter.has(COUNTRY_NAME) || filter.has(REGION_NAME))
		{
			if (filter.has(REGION_NAME))
			{
				builder.append(filter.getString(REGION_NAME));
			} else
			{
				builder.append(filter.getString(COUNTRY_NAME));
			}
			builder.append(", ");
		}
	}

	private static String handleVideoDescriptionLine(Context context, StringBuilder descriptionLineBuilder, JSONObject filter) throws JSONException
	{
		if (filter.has(CAT_NAME))
		{
			descriptionLineBuilder.append(filter.getString(CAT_NAME));
		} else
		{
			descriptionLineBuilder.append(context.getString(R.string.filter_description_line_all_categories));
		}
		return descriptionLineBuilder.toString();


	}

	private boolean isPhotoOrNews()
	{
		return mResultType == 3;
	}

    public boolean isClassified()
    {
        return mResultType == 2;
    }

	public boolean isPhotoContest()
	{
		return mResultType == 3;
	}

	public boolean isGmm() {
		return mResultType == 1;
	}
}
