package com.zenlalia.classes.epoxy

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Base for models whose item layout has a view binding class T. Subclasses fill the binding in
 * bind(binding) and may clear listeners in unbind(binding); the holder is created here, so the
 * generated models need no createNewHolder.
 */
abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {

    abstract fun bind(binding: T)

    open fun unbind(binding: T) {}

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ViewBindingHolder) {
        bind(holder.viewBinding as T)
    }

    @Suppress("UNCHECKED_CAST")
    override fun unbind(holder: ViewBindingHolder) {
        unbind(holder.viewBinding as T)
    }

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder(javaClass)
}
