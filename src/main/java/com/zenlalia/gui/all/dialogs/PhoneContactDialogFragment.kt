/*
 * Shows a bottom sheet with call, SMS and WhatsApp actions for one phone contact. newInstance
 * stores the title, an optional WhatsApp number and a visibility flag in the arguments, and
 * setupDialog reads them back, inflates the layout and hides the rows that don't apply. Each row
 * gets the shared click handler only if its listener was already set when setupDialog ran, so
 * callers must set listeners before the sheet is shown. A click dismisses the sheet and passes the
 * clicked view to the matching listener.
 */
package com.zenlalia.gui.all.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlalia.R
import com.zenlalia.entities.isMobileNumber

class PhoneContactDialogFragment : BottomSheetDialogFragment() {

    private var mOnSmsClickListener: View.OnClickListener? = null
    private var mOnCallClickListener: View.OnClickListener? = null
    private var mOnWhatsAppClickListener: View.OnClickListener? = null
    /**
     * All three rows share this one handler, and handleItemSelected tells them apart by view id.
     */
    private val mOnItemClickListener = View.OnClickListener { handleItemSelected(it) }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_detail_contact, null)

        val vgCall = ViewCompat.requireViewById<LinearLayout>(contentView, R.id.vgCall)
        val vgSMS = ViewCompat.requireViewById<LinearLayout>(contentView, R.id.vgSMS)
        val vgWhatsApp = ViewCompat.requireViewById<LinearLayout>(contentView, R.id.vgWhatsApp)
        val tvPhoneNumber = ViewCompat.requireViewById<TextView>(contentView, R.id.tvPhoneNumber)

        val title = arguments?.getString("title") ?: ""
        val whatsapp: String? = arguments?.getString("whatsapp")
        // getBoolean returns false for a missing key, but newInstance always writes this key, with
        // true as its default.
        val numberVisible: Boolean = arguments?.getBoolean("numberVisible") ?: false

        tvPhoneNumber.text = title
        tvPhoneNumber.visibility = if (numberVisible) View.VISIBLE else View.GONE

        // Only the SMS row depends on the number check. The call row is always visible.
        if (!title.isMobileNumber(requireContext())) {
            vgSMS.visibility = View.GONE
        }

        // A null, empty or whitespace-only WhatsApp value hides the row.
        vgWhatsApp.visibility = if (whatsapp.isNullOrBlank().not()) View.VISIBLE else View.GONE

        // Visibility and click wiring are independent, so a visible row whose listener was never
        // set does nothing when tapped.
        if (mOnWhatsAppClickListener != null) {
            vgWhatsApp.setOnClickListener(mOnItemClickListener)
        }

        if (mOnSmsClickListener != null) {
            vgSMS.setOnClickListener(mOnItemClickListener)
        }

        if (mOnCallClickListener != null) {
            vgCall.setOnClickListener(mOnItemClickListener)
        }

        dialog.setContentView(contentView)
    }

    /**
     * The sheet is dismissed before the listener runs. The !! holds because the handler is
     * attached only to rows whose listener was non-null during setupDialog.
     */
    private fun handleItemSelected(view: View) {
        dismiss()
        when {
            view.id == R.id.vgCall -> mOnCallClickListener!!.onClick(view)
            view.id == R.id.vgSMS -> mOnSmsClickListener!!.onClick(view)
            view.id == R.id.vgWhatsApp -> mOnWhatsAppClickListener!!.onClick(view)
        }
    }

    fun setOnSmsClickListener(onSmsClickListener: View.OnClickListener) {
        this.mOnSmsClickListener = onSmsClickListener
    }

    fun setOnCallClickListener(onCallClickListener: View.OnClickListener) {
        this.mOnCallClickListener = onCallClickListener
    }

    fun setOnWhatsAppClickListener(onWhatsAppClickListener: View.OnClickListener) {
        this.mOnWhatsAppClickListener = onWhatsAppClickListener
    }


    companion object {
        fun newInstance(
            title: String,
            whatsappNumber: String?,
            isNumberVisible: Boolean = true
        ): PhoneContactDialogFragment {
            val dialogFragment = PhoneContactDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            // When the number is null the key is left out, so setupDialog reads null and hides the
            // WhatsApp row.
            whatsappNumber?.let { args.putString("whatsapp", it) }
            args.putBoolean("numberVisible", isNumberVisible)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@PhoneContactDialogFragment, tag)
                commit()
            }
        } catch (e: IllegalStateException) {
            // Ignored: the dialog is simply not shown.
        }
    }
}
