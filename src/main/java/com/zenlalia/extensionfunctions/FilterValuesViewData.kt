/*
 * Carries the header text, filter count and default-label flag for display.
 */
package com.zenlalia.extensionfunctions

data class FilterValuesViewData(
        val categoryName: String,
        val filterCount: Int,
        val isDefaultCategoryName: Boolean
)
