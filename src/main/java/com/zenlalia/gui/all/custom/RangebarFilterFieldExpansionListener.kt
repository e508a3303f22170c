/*
 * Callback contract notifying a listener that a range bar filter view expanded.
 */
package com.zenlalia.gui.all.custom

interface RangebarFilterFieldExpansionListener {

    fun onFilterFieldExpanded(view: RangeBarFilterView)

}
