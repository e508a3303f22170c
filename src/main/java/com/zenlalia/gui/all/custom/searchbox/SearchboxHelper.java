/*
 * Fills a persistent SearchBox with recent searches read from the database and wires up its menu
 * button. refreshSearchboxResults resets the box's default and logo text for a search type and
 * clears old searchables and suggestions. It then adds one SearchResult per stored search, each
 * carrying an icon chosen by that result's own type and the stored object itself.
 */
package com.zenlalia.gui.all.custom.searchbox;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zenlalia.R;
import com.zenlalia.classes.viewbinder.SearchSuggestionBuilder;
import com.zenlalia.database.SearchResultDbAccess;
import com.zenlalia.entities.ZenlaliaGmmSearchResult;
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity;
import com.quinny898.library.persistentsearch.SearchBox;
import com.quinny898.library.persistentsearch.SearchResult;

import java.util.List;

import timber.log.Timber;

public class SearchboxHelper {
    private final static String TAG = "SearchboxHelper";
    private Context mContext;
    private SearchBox mSearchBox;

    public SearchboxHelper(SearchBox searchBox) {
        this.mSearchBox = searchBox;
        this.mContext = searchBox.getContext();
    }

    public void refreshSearchboxResults(int searchTypeID) {
        mSearchBox.setDefaultText(mContext.getString(R.string.searchbox_default_result_title_gmm));
            mSearchBox.setLogoText(mContext.getString(getSearchboxHintTextResourceID(searchTypeID)));
        mSearchBox.clearSearchable();
        mSearchBox.clearSuggestions();
        List<ZenlaliaGmmSearchResult> recentSearches = SearchResultDbAccess.getRecentSearches(searchTypeID);
        String searchTerm, descriptionLine;
        int searchType;
        SearchResult result;

        for(ZenlaliaGmmSearchResult recentSearch : recentSearches) {
            searchTerm = recentSearch.getSearchTerm();
            descriptionLine = recentSearch.getDescriptionLine(mContext);
            searchType = recentSearch.getResultType();

            // The stored search object travels with the result, and the icon can be null when
            // loading it ran out of memory.
            result = new SearchResult(searchTerm, descriptionLine, getSearchboxResultDrawable(mContext, searchType), recentSearch);

            mSearchBox.addSearchable(result);
        }

    }
    /**
     * An OutOfMemoryError while building the drawable is logged, and null is returned instead of
     * the error propagating.
     */
    private static Drawable getSearchboxResultDrawable(Context context, int resultType) {
        int imageResourceID = getSearchDrawableID(resultType);
        Drawable drawable = null;
        try {
            drawable = SearchSuggestionBuilder.getSearchDrawable(context, imageResourceID);
        }
        catch (OutOfMemoryError e) {
            Timber.e(e);
        }
        return drawable;
    }
    public void setupSearchboxMenuListener(Activity activity) {
        // The drawer toggles only when the given activity is a MainNavigationDrawerActivity; for
        // any other activity the menu button does nothing.
        mSearchBox.setMenuListener(() -> {
            if(activity instanceof MainNavigationDrawerActivity) {
                ((MainNavigationDrawerActivity) activity).toggleDrawer();
            }

        });
    }

    /**
     * Types 2 and 3 get their own drawables; every other value, including -1, falls back to the
     * generic search icon.
     */
    public static int getSearchDrawableID(int type) {
        switch (type) {
            case 2:
                return R.drawable.dashboard_classifieds;

            case 3:
                return R.drawable.dashboard_photo;
        }
        return R.drawable.dashboard_search;
    }
    /**
     * Unlike the drawable lookup, -1 has its own hint here; any unlisted type uses the default
     * hint.
     */
    private static int getSearchboxHintTextResourceID(int type) {
        switch (type) {
            case 2:
                return R.string.searchbox_hint_text_classifieds;

            case 3:
                return R.string.searchbox_hint_text_photo_contest;

            case -1:
                return R.string.searchbox_hint_text_all;
        }
        return R.string.searchbox_hint_text_gmm;
    }
}
