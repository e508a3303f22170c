/*
 * Shows a bottom sheet with a search agent's title and its edit and remove actions. newInstance
 * stores the agent as a parcelable argument under "data". setupDialog reads it back, inflates the
 * options layout, and forwards the chosen action to searchAgentCallback before dismissing. The
 * callback is a plain property, so whoever shows the sheet must set it; when it is null, a tap
 * only closes the sheet.
 */
package com.zenlalia.gui.searchagent

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import at.norvatix.networking.entities.result.LwSearchAgent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlalia.R

class SearchAgentOptionDialogFragment : BottomSheetDialogFragment() {

    companion object {

        fun newInstance(searchAgentData: LwSearchAgent): SearchAgentOptionDialogFragment {
            val instance = SearchAgentOptionDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", searchAgentData)
            instance.arguments = bundle

            return instance
        }
    }

    var searchAgentCallback: SearchAgentOptionCallback? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.dialog_searchagent_options, null)
        // Throws when the fragment was created without newInstance, because the agent argument is
        // required.
        val searchAgentData =
            arguments?.getParcelable<LwSearchAgent>("data") ?: throw IllegalArgumentException("Please specify LWSearchAgent object")
        contentView.findViewById<TextView>(R.id.tvTitle).text = searchAgentData.title
        contentView.findViewById<LinearLayout>(R.id.vgEdit).setOnClickListener {
            searchAgentCallback?.onEditClicked(searchAgentData)
            dismiss()
        }
        contentView.findViewById<LinearLayout>(R.id.vgRemove).setOnClickListener {
            searchAgentCallback?.onRemoveClicked(searchAgentData)
            dismiss()
        }
        dialog.setContentView(contentView)
    }
}
