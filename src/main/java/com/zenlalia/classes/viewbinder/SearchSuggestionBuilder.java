/*
 * Turns a server suggestion list into entries of a persistent SearchBox, each with a title,
 * subtitle, a black-tinted icon and a ZenlaliaGmmSearchResult carrying filter JSON, search term
 * and result type. prepareSearchSuggestions resets the box, then for each suggestion resolves its
 * icon through extractIcon and fills its result through setSearchResultData. Drawables are cached
 * in a SparseArray keyed by resource id that lives for one call, so each icon id is loaded once
 * per call. A passed icon or result type applies to every entry; ICON_NOT_SET and TYPE_NOT_SET let
 * each suggestion use its own type instead.
 */
package com.zenlalia.classes.viewbinder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.appcompat.graphics.drawable.DrawableWrapper;
import androidx.core.content.ContextCompat;

import com.zenlalia.entities.FilterData;
import com.zenlalia.entities.ZenlaliaGmmSearchResult;
import com.zenlalia.entities.gmm.SearchSuggestion;
import com.zenlalia.entities.gmm.SearchSuggestionList;
import com.zenlalia.gui.all.custom.searchbox.SearchboxHelper;
import com.quinny898.library.persistentsearch.SearchBox;
import com.quinny898.library.persistentsearch.SearchResult;

import org.json.JSONException;

import timber.log.Timber;

public final class SearchSuggestionBuilder {

    private static final String TAG = "SearchSuggestionBuilder";
    public static final int ICON_NOT_SET = -1;
    public static final int TYPE_NOT_SET = -1;

    private SearchSuggestionBuilder() {
    }

    /**
     * prepares the autosuggestion list
     *
     */
    public static void prepareSearchSuggestions(final Context context, final SearchSuggestionList response, int icon, SearchBox searchbox, int resultType) {
        // Per-call cache from drawable resource id to loaded drawable; extractIcon adds to it
        // while suggestions are processed.
        SparseArray<Drawable> drawables = new SparseArray<>();

        // If loading throws OutOfMemoryError, no entry is stored, drawables.get returns null and
        // the entries are added without an icon.
        if (icon != ICON_NOT_SET) {
            try {
                drawables.put(icon, getSearchDrawable(context, icon));
            } catch (OutOfMemoryError error) {
                Timber.e(error);
            }
        }

        // The box is refreshed and emptied before the loop, so only this response's suggestions
        // are shown.
        searchbox.updateResults();
        searchbox.clearSuggestions();
        for (SearchSuggestion suggest : response.getSuggestions()) {
            FilterData filterData = new FilterData();
            ZenlaliaGmmSearchResult zenlaliaGmmSearchResult = new ZenlaliaGmmSearchResult();

            // extractIcon returns -1 whenever a fixed icon was passed, so that passed id is then
            // used for the cache lookup.
            int current_icon = extractIcon(context, icon, drawables, suggest);
            if (current_icon == -1) {
                current_icon = icon;
            }

            // Fresh FilterData and result objects per suggestion keep one entry's brand and
            // category out of the next.
            setSearchResultData(resultType, suggest, filterData, zenlaliaGmmSearchResult);
            searchbox.addToSuggestionList(new SearchResult(suggest.getTitle(), suggest.getSubtitle(),
                    drawables.get(current_icon), zenlaliaGmmSearchResult));
        }
    }

    private static void setSearchResultData(int resultType, SearchSuggestion suggest, FilterData filterData, ZenlaliaGmmSearchResult zenlaliaGmmSearchResult) {
        try {
            filterData.setSelectedBrand(suggest.getBrand());
            filterData.setSelectedCategory(suggest.getCategory());
            filterData.setSelectedSubCategory(suggest.getSubCategory());

            zenlaliaGmmSearchResult.setFilterData(filterData.generateFilterDataJson());
            zenlaliaGmmSearchResult.setSearchTerm(suggest.getText());
            // Example: resultType TYPE_NOT_SET keeps each suggestion's own type, while resultType
            // 2 stamps 2 on every entry.
            zenlaliaGmmSearchResult.setResultType(resultType == TYPE_NOT_SET ? suggest.getTypeAsInt() : resultType);
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    /**
     * Picks the drawable id from the suggestion's type only when no fixed icon was passed, loading
     * it into the cache on first use; otherwise returns -1.
     */
    private static int extractIcon(Context context, int icon, SparseArray<Drawable> drawables, SearchSuggestion suggest) {
        int current_icon = -1;
        if (icon == ICON_NOT_SET) {
            current_icon = SearchboxHelper.getSearchDrawableID(suggest.getTypeAsInt());
            if (drawables.get(current_icon) == null) {
                try {
                    drawables.put(current_icon, getSearchDrawable(context, current_icon));
                } catch (OutOfMemoryError error) {
                    Timber.e(error);
                }
            }
        }
        return current_icon;
    }

    /**
     * Returns null without a context; otherwise wraps the resource and multiplies it with black,
     * turning its colours black while keeping its alpha.
     */
    public static Drawable getSearchDrawable(final Context context, final int id) {

        if (context == null) {
            return null;
        }
        Drawable drawable = new DrawableWrapper(ContextCompat.getDrawable(context, id));
        drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
        return drawable;
    }

}
