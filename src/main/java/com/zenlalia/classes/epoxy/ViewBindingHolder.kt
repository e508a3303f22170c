package com.zenlalia.classes.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the view binding of one item view. The binding class is read from the type argument the
 * model class gives [ViewBindingEpoxyModelWithHolder], and its static bind(View) fills the binding.
 */
class ViewBindingHolder(private val epoxyModelClass: Class<*>) : EpoxyHolder() {

    /**
     * Set in bindView; reading it earlier throws.
     */
    lateinit var viewBinding: ViewBinding
        private set

    override fun bindView(itemView: View) {
        viewBinding = bindMethodFor(epoxyModelClass).invoke(null, itemView) as ViewBinding
    }

    private companion object {
        // One lookup per model class; the generated subclasses of a model share the entry of the
        // class they are created from.
        private val bindMethods = ConcurrentHashMap<Class<*>, Method>()

        fun bindMethodFor(modelClass: Class<*>): Method = bindMethods.getOrPut(modelClass) {
            bindingClassOf(modelClass).getDeclaredMethod("bind", View::class.java)
        }

        /**
         * Walks up from the (generated) model class to the class that extends
         * ViewBindingEpoxyModelWithHolder and returns its type argument.
         */
        private fun bindingClassOf(modelClass: Class<*>): Class<*> {
            var current: Class<*>? = modelClass
            while (current != null) {
                val superType = current.genericSuperclass
                if (superType is ParameterizedType && superType.rawType == ViewBindingEpoxyModelWithHolder::class.java) {
                    val argument = superType.actualTypeArguments[0]
                    if (argument is Class<*>) return argument
                }
                current = current.superclass
            }
            throw IllegalStateException("No view binding type found for ${modelClass.name}")
        }
    }
}
