/*
 * Supplies ViewModel instances to lifecycle owners by looking up a Dagger provider in a map keyed
 * by ViewModel class and building a fresh instance through it.
 */
package com.zenlalia.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Provider

@Reusable
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>,
            @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match wins; failing that, the first map key that is a subtype of the
        // requested class is used, in map iteration order.
        var creator = creators[modelClass]
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null)
            throw IllegalArgumentException("unknown model class $modelClass")

        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Any exception thrown while the provider builds the ViewModel surfaces here as an
            // IllegalStateException.
            throw IllegalStateException("Dagger Component could not be cast", e)
        }
    }
}
