/*
 * Rebuilds the app-wide FilterData from a saved search agent by translating each of its typed
 * filter items into filter selections. fillFilterData clears the shared FilterData, then routes
 * every item through getMatchingFilterItem. Plain ids go to selections, and price and age bounds
 * go to their range fields. It then runs createDynamicFilterItem for the paired range types and
 * the search type, and finally stores the object back on the application. Items are told apart
 * only by their integer type code.
 */
package com.zenlalia.extensionfunctions

import android.content.Context
import at.norvatix.networking.entities.request.FilterItem
import at.norvatix.networking.entities.result.LwSearchAgent
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.entities.FilterData
import com.zenlalia.entities.gmm.FilterField
import com.zenlalia.entities.gmm.FilterFieldResultList
import java.util.Calendar

fun LwSearchAgent.fillFilterData(context: Context) {
    val filterData = ZenlaliaApplication.get().filterData
    // Clearing first keeps selections from an earlier search out of the rebuilt filter; the same
    // instance is reused and stored back at the end.
    filterData.clear()
    filterData.setSearchTerm(searchTerm)
    // Items are handled in list order, so a later item with the same type overwrites an earlier
    // one's selection.
    for (filterItem in filters) {
        getMatchingFilterItem(context, filterItem, filterData)
    }
    // Runs after the per-item pass and appends range fields for types 8 to 19, which
    // getMatchingFilterItem ignores.
    createDynamicFilterItem(context, this, filterData)
    filterData.setFromSearchagent(true)
    ZenlaliaApplication.get().setFilterData(filterData)
}

fun createDynamicFilterItem(
    context: Context,
    lwSearchAgent: LwSearchAgent,
    filterData: FilterData
) {
    // Both levels may be null on a cleared FilterData, so they are created before any add.
    if (filterData.filterFields == null) filterData.filterFields =
        FilterFieldResultList()
    if (filterData.filterFields.filterFields == null) filterData.filterFields.filterFields =
        java.util.ArrayList()

    // Each call pairs a min and max type code with default bounds. The field is added only when
    // the agent holds at least one of the two codes.
    val psField =
        createDynamicFilterItem(context, lwSearchAgent.filters, 8, 9, 0, 1000, "ps")
    psField?.let {
        filterData.filterFields.filterFields.add(psField)
    }

    val widthField =
        createDynamicFilterItem(context, lwSearchAgent.filters, 10, 11, 0, 2000, "width")
    widthField?.let {
        filterData.filterFields.filterFields.add(widthField)
    }

    // The upper bound for year is the current calendar year at call time, for example 2024 when
    // run in 2024.
    val yearField = createDynamicFilterItem(
        context,
        lwSearchAgent.filters,
        12,
        13,
        1950,
        Calendar.getInstance().get(Calendar.YEAR).toLong(),
        "year"
    )
    yearField?.let {
        filterData.filterFields.filterFields.add(yearField)
    }

    val capacityField =
        createDynamicFilterItem(context, lwSearchAgent.filters, 14, 15, 0, 20000, "capacity")
    capacityField?.let {
        filterData.filterFields.filterFields.add(capacityField)
    }

    val volumeField =
        createDynamicFilterItem(context, lwSearchAgent.filters, 16, 17, 0, 20000, "volume")
    volumeField?.let {
        filterData.filterFields.filterFields.add(volumeField)
    }

    val hoursField =
        createDynamicFilterItem(context, lwSearchAgent.filters, 18, 19, 0, 20000, "hours")
    hoursField?.let {
        filterData.filterFields.filterFields.add(hoursField)
    }

    // Type 23 carries the search type in its key. toInt throws NumberFormatException if that key
    // is not numeric.
    val searchType = lwSearchAgent.filters.firstOrNull { filterItem -> filterItem.type == 23 }
    searchType?.let {
        val key = it.key;
        filterData.searchType = key.toInt()
    }
}

/**
 * Returns a range field built on the price template when any filter has minIndex or maxIndex as
 * its type, and null otherwise. Each bound is looked up on its own with firstOrNull, so a missing
 * side keeps the template's values. Example: with only type 10 value 50 for width, the result has
 * minimum 0 and selectedMin 50, and its maximum is left untouched.
 */
private fun createDynamicFilterItem(
    context: Context,
    filters: List<FilterItem>, minIndex: Int, maxIndex: Int, minimum: Long, maximum: Long,
    type: String
): FilterField? {
    // The loop only detects whether either code is present. The return inside it ends the search
    // at the first match.
    for (filter in filters) {
        if (filter.type in listOf(minIndex, maxIndex)) {
            val filterField: FilterField = FilterData.createPriceFilterField(context)
            filterField.type = type
            val minFilterItem = filters.firstOrNull { filterItem ->
                filterItem.type == minIndex
            }
            minFilterItem?.let {
                filterField.minimum = minimum
                filterField.selectedMin = it.value
            }
            val maxFilterItem = filters.firstOrNull { filterItem ->
                filterItem.type == maxIndex
            }
            maxFilterItem?.let {
                filterField.maximum = maximum
                filterField.selectedMax = it.value
            }
            return filterField
        }
    }
    return null
}


/**
 * Unknown type codes, including 8 to 19 and 23, match no branch and are skipped here.
 */
private fun getMatchingFilterItem(
    context: Context,
    filterItem: FilterItem,
    filterData: FilterData
) {
    when (filterItem.type) {
        0 -> filterData.selectedCategory =
            getApiV1FilterItem(filterItem.name, filterItem.key)
        1 -> filterData.selectedSubCategory =
            getApiV1FilterItem(filterItem.name, filterItem.key)
        2 -> filterData.selectedBrand =
            getApiV1FilterItem(filterItem.name, filterItem.key)
        3 -> filterData.selectedCountry =
            getApiV1FilterItem(filterItem.name, filterItem.key)
        4 -> filterData.selectedRegion =
            getApiV1FilterItem(filterItem.name, filterItem.key)
        5 -> filterData.selectedFirm =
            getApiV1FilterItem(filterItem.name, filterItem.key)
        6 -> {
            if (null == filterData.priceField) {
                filterData.priceField =
                    FilterData.createPriceFilterField(context)
            }
            filterData.priceField.selectedMin = filterItem.value
            // A min-only price would otherwise leave selectedMax at 0. This opens it to the field
            // maximum until a type-7 item sets it.
            if (0L == filterData.priceField.selectedMax) {
                filterData.priceField.selectedMax = filterData.priceField.maximum
            }
        }
        7 -> {
            if (null == filterData.priceField) {
                filterData.priceField =
                    FilterData.createPriceFilterField(context)
            }
            // A non-positive max value falls back to the field maximum.
            filterData.priceField.selectedMax =
                if (filterItem.value > 0L) filterItem.value else filterData.priceField.maximum
        }
        20 -> {
            if (null == filterData.ageField) {
                filterData.ageField = FilterData.createAgeFilterField(context)
            }
            filterData.ageField.selectedMin = filterItem.value
        }
        21 -> {
            if (null == filterData.ageField) {
                filterData.ageField = FilterData.createAgeFilterField(context)
            }
            filterData.ageField.selectedMax =
                if (filterItem.value > 0L) filterItem.value else filterData.ageField.maximum
        }
        22 -> filterData.selectedCondition =
            getApiV1FilterItem(filterItem.name, filterItem.key)
    }
}

/**
 * Builds a selection item whose id is the agent's key string.
 */
private fun getApiV1FilterItem(name: String, key: String) =
    com.zenlalia.entities.FilterItem().also {
        it.name = name
        it.id = key
    }
