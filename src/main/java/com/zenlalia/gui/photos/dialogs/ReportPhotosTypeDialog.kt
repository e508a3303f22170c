/*
 * Shows a bottom sheet with a single report option. Tapping that row closes the sheet and, if a
 * listener is set, passes report type 0 to it.
 */
package com.zenlalia.gui.photos.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlalia.R
import com.zenlalia.gui.classifieds.detail.dialogs.ReportTypeSelectionListener

class ReportPhotosTypeDialog: BottomSheetDialogFragment() {

    companion object {
        /**
         * This is the only value the dialog ever reports, because every tap maps to it.
         */
        private const val REPORT_TYPE_AGB = 0

        fun newInstance(): ReportPhotosTypeDialog {
            val args = Bundle()
            val fragment = ReportPhotosTypeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The caller assigns this after newInstance. When it is null, a tap only dismisses the sheet.
     */
    var typeSelectionListener: ReportTypeSelectionListener? = null

    private val mOnItemClickListener = View.OnClickListener { view: View ->
        handleItemSelected(view)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The layout is inflated without a parent and then set directly as the dialog content.
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_report_photo_type_selection, null)
        val vgAgb = contentView.findViewById<LinearLayout>(R.id.vgAgb)
        vgAgb.setOnClickListener(mOnItemClickListener)
        dialog.setContentView(contentView)
    }

    /**
     * The tapped view is ignored, so any row wired to this listener reports the same type. dismiss
     * runs before the null check, so the sheet closes even without a listener.
     */
    private fun handleItemSelected(view: View) {
        dismiss()
        val selectionListener = typeSelectionListener ?: return
        selectionListener.onReportClassifiedTypeSelected(REPORT_TYPE_AGB)
    }
}
