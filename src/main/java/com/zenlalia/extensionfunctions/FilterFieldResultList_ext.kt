/*
 * Merges newly loaded filter fields into a FilterData, keeping the result in the new list's order.
 * An existing field of the same type is updated in place and reused; otherwise the new field is
 * used as is.
 */
package com.zenlalia.extensionfunctions

import com.zenlalia.entities.FilterData
import com.zenlalia.entities.gmm.FilterField
import com.zenlalia.entities.gmm.FilterFieldResultList

fun FilterFieldResultList.mergeFilterFields(filterData: FilterData): List<FilterField> {
    // Marks the filter as no longer coming from a search agent before merging.
    filterData.setFromSearchagent(false)
    return filterFields.map { filterField ->
        val currentFilterField = filterData.getFilterFields().filterFields
                .firstOrNull { it.type == filterField.type }
        currentFilterField?.apply {
            minimum = filterField.minimum
            maximum = filterField.maximum
            name = filterField.name
            step = filterField.step
        } ?: filterField
    }.toMutableList()
}
