/*
 * Binds a video item: Glide loads the big URL of its first image, the title and subtitle fill
 * their views, and the view count is formatted through a plural resource. The root's click
 * listener passes the tapped view to the action and is cleared in unbind.
 */
package com.zenlalia.gui.home.fragments.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.zenlalia.R
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.ItemHomeVideoBinding
import android.view.View
import at.norvatix.networking.entities.result.VideoItem

@EpoxyModelClass
abstract class HomeVideoModel : ViewBindingEpoxyModelWithHolder<ItemHomeVideoBinding>() {

    @EpoxyAttribute
    lateinit var item: VideoItem

    @EpoxyAttribute
    lateinit var action: (View) -> Unit

    override fun bind(binding: ItemHomeVideoBinding) {
        val context = binding.root.context
        Glide.with(context).load(item.images.firstOrNull()?.bigURL).into(binding.ivImage)
        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.subtitle
        // The count converted to Int picks the plural form, and the original value fills the
        // format placeholder; in English, 1 picks the singular string and 250 the plural one.
        binding.tvViews.text = context.resources.getQuantityString(
            R.plurals.video_list_viewcount, item.views.toInt(), item.views
        )
        binding.root.setOnClickListener { action(it) }
    }

    override fun unbind(binding: ItemHomeVideoBinding) {
        binding.root.setOnClickListener(null)
    }

}
