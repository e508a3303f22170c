/*
 * Renders one saved search agent as a list row through a view-binding Epoxy model. The caller sets
 * searchAgentData and the optional click listeners before binding. bind fills the title and
 * switches between the active and inactive groups. It dims inactive rows and builds a description
 * whose type label is bold. Only for active agents does it set the coloured dots for app and email
 * notifications. unbind detaches both listeners so a recycled view does not keep them.
 */
package com.zenlalia.gui.searchagent

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import at.norvatix.networking.entities.result.LwSearchAgent
import com.zenlalia.R
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.ItemSearchagentBinding

abstract class SearchAgentModel : ViewBindingEpoxyModelWithHolder<ItemSearchagentBinding>() {

    var searchAgentClickListener: View.OnClickListener? = null
    var optionClickListener: View.OnClickListener? = null
    /**
     * Must be assigned before bind runs, because reading a lateinit property before assignment
     * throws.
     */
    lateinit var searchAgentData: LwSearchAgent

    override fun bind(binding: ItemSearchagentBinding) {
        val isActive = searchAgentData.isActive
        val context = binding.root.context

        binding.tvTitle.text = searchAgentData.title
        // Exactly one of vgActive and vgInactive is visible for any agent, since both depend on
        // the same flag with opposite results.
        binding.vgActive.visibility = if (isActive) View.VISIBLE else View.GONE
        binding.vgInactive.visibility = if (isActive) View.GONE else View.VISIBLE
        binding.tvDescription.text = getCorrectDescription(context)

        handleNotifications(binding)

        // Inactive rows still get the click listeners below, but they are drawn at 40% opacity.
        binding.vgRoot.alpha = if (isActive) 1f else .4f
        binding.ivOptions.setOnClickListener(optionClickListener)
        binding.root.setOnClickListener(searchAgentClickListener)
    }

    override fun unbind(binding: ItemSearchagentBinding) {
        binding.ivOptions.setOnClickListener(null)
        binding.root.setOnClickListener(null)
    }

    /**
     * Returns early for inactive agents, so their notification views are not updated during this
     * bind.
     */
    private fun handleNotifications(holder: ItemSearchagentBinding) {
        if (!searchAgentData.isActive) {
            return
        }

        holder.tvAppNotification.setCompoundDrawablesWithIntrinsicBounds(
            getColoredNotificationDrawable(searchAgentData.isNotificationActive), 0, 0, 0
        )

        holder.tvEmailNotification.setCompoundDrawablesWithIntrinsicBounds(
            getColoredNotificationDrawable(searchAgentData.isMailActive), 0, 0, 0
        )
    }

    /**
     * Builds the text "<type label>, <filter count>". For type "gmm" or "classified", the label is
     * the placeholder string wrapping the matching type name, and any other type gives an empty
     * label. For example, with three filters the part after the comma is searchagent_filter_count
     * formatted with 3.
     */
    private fun getCorrectDescription(context: Context): Spannable {
        var typeDescription: String
        when (searchAgentData.type) {
            "gmm" -> {
                typeDescription =
                    context.getString(R.string.searchagent_type_placeholder, context.getString(R.string.searchagent_type_gmm))
            }
            "classified" -> {
                typeDescription =
                    context.getString(R.string.searchagent_type_placeholder, context.getString(R.string.searchagent_type_classifieds))
            }
            else -> {
                typeDescription = ""
            }
        }

        val description = SpannableString(
            typeDescription + ", " +
                    context.getString(R.string.searchagent_filter_count, searchAgentData.filters.size)
        )
        // only the type part is shown in bold
        description.setSpan(StyleSpan(Typeface.BOLD), 0, typeDescription.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return description
    }

    /**
     * Maps a flag to a drawable resource id: a green dot when on and a red dot when off. The
     * caller passes it as the left compound drawable, with 0 meaning no drawable for the other
     * three sides.
     */
    private fun getColoredNotificationDrawable(isActive: Boolean): Int {
        return if (isActive) {
            R.drawable.circle_green_small
        } else {
            R.drawable.circle_red_small
        }
    }
}
