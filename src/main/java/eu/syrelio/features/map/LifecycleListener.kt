/*
 * Lifecycle callbacks with empty default bodies, so implementers override only the events they
 * need; the companion builds a listener that runs only on destroy.
 */
package eu.syrelio.features.map

import android.os.Bundle

interface LifecycleListener {

    fun onCreate(savedInstanceState: Bundle?) {}

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {}

    fun onSaveInstanceState(outState: Bundle) {}

    companion object {

        fun onDestroy(action: () -> Unit): LifecycleListener = object : LifecycleListener {
            override fun onDestroy() {
                action()
            }
        }

    }

}
