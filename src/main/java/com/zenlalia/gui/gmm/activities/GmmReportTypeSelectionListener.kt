/*
 * Passes each report type delivered to this ReportTypeSelectionListener straight to the activity
 * presenter's onReportGmm, with no handling of its own.
 */
package com.zenlalia.gui.gmm.activities

import com.zenlalia.gui.classifieds.detail.dialogs.ReportTypeSelectionListener

class GmmReportTypeSelectionListener(private val activity: GmmDetailActivity) :
    ReportTypeSelectionListener {
    override fun onReportClassifiedTypeSelected(reportType: Int) {
        activity.mDetailPresenter.onReportGmm(reportType)
    }
}
