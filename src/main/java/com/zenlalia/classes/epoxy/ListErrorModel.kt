package com.zenlalia.classes.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zenlalia.R
import com.zenlalia.databinding.ItemListErrorBinding

/**
 * Shown instead of the list when its first page failed; the button asks the owner to load again.
 */
@EpoxyModelClass(layout = R.layout.item_list_error)
abstract class ListErrorModel : ViewBindingEpoxyModelWithHolder<ItemListErrorBinding>() {

    @EpoxyAttribute
    var spanSize: Int = 2

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onRetryClickListener: (() -> Unit)? = null

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = spanSize

    override fun bind(binding: ItemListErrorBinding) {
        StaggeredGridLayoutManagerSpanHelper.setFullSpan(binding.root)
        val retry = onRetryClickListener
        // Without a listener there is nothing to retry, so the button is hidden.
        binding.btRetry.visibility = if (retry != null) View.VISIBLE else View.GONE
        binding.btRetry.setOnClickListener { retry?.invoke() }
    }

    override fun unbind(binding: ItemListErrorBinding) {
        binding.btRetry.setOnClickListener(null)
    }
}
