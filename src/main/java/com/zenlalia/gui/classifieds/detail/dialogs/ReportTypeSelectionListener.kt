package com.zenlalia.gui.classifieds.detail.dialogs

/**
 * Callback invoked after the user selected a report type for a classified
 */
fun interface ReportTypeSelectionListener {
    /**
     * A fun interface, so a lambda can be passed wherever this listener is expected.
     */
    fun onReportClassifiedTypeSelected(type: Int)
}
