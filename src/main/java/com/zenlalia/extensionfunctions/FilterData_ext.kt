/*
 * Builds the header data for a filter that may be null: the selected category name, followed by
 * the search term in parentheses when one is given, the active filter count, and whether the text
 * is the plain "all categories" label.
 */
package com.zenlalia.extensionfunctions

import android.content.Context
import android.text.TextUtils
import com.zenlalia.R
import com.zenlalia.entities.FilterData

fun FilterData?.generateFilterValues(context: Context, searchTerm: String = ""): FilterValuesViewData {

    var isDefaultCategoryName = false
    val categoryTextBuilder = StringBuilder()

    if (this != null) {
        // Category Name
        val categoryName = getSelectedCategoryName(context)
        categoryTextBuilder.append(categoryName)

        // Check if category name is default
        isDefaultCategoryName = categoryName.endsWith(context.getString(R.string.all_categories))
    }

    // For example, category "Cars" with search term "red" gives "Cars - (red) " and a false
    // default flag.
    if (!TextUtils.isEmpty(searchTerm)) {
        categoryTextBuilder.append(" - (")
                .append(searchTerm).append(") ")
        // A search term makes the displayed name non-default
        isDefaultCategoryName = false
    }

    // Filter Count
    val filterCount = if (this != null) getActiveFilterCount() else -1

    // With a null filter the count is -1, and the name holds only the search-term part, or is
    // empty.
    return FilterValuesViewData(
            categoryName = categoryTextBuilder.toString(),
            filterCount = filterCount,
            isDefaultCategoryName = isDefaultCategoryName
    )
}
