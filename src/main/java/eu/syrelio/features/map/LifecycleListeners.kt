/*
 * Fans lifecycle events out to a set of listeners and tracks how far the lifecycle has progressed,
 * so a listener added late is replayed the missed onCreate, onStart and onResume calls in order.
 * The last saved bundle is kept for that replay until onDestroy clears it.
 */
package eu.syrelio.features.map

import android.os.Bundle

class LifecycleListeners : LifecycleListener {

    private val listeners = mutableSetOf<LifecycleListener>()

    private var state = STATE_NONE

    private var savedInstanceState: Bundle? = null

    /**
     * Example: added while resumed (state 2), the listener gets onCreate with the stored bundle,
     * then onStart, then onResume; re-adding a listener already in the set still replays these
     * calls.
     */
    operator fun plusAssign(listener: LifecycleListener) {
        listeners += listener
        if (state >= STATE_CREATE) listener.onCreate(savedInstanceState)
        if (state >= STATE_START) listener.onStart()
        if (state >= STATE_RESUME) listener.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        state = STATE_CREATE
        this.savedInstanceState = savedInstanceState
        listeners.forEach { it.onCreate(savedInstanceState) }
    }

    override fun onStart() {
        state = STATE_START
        listeners.forEach { it.onStart() }
    }

    override fun onResume() {
        state = STATE_RESUME
        listeners.forEach { it.onResume() }
    }

    /**
     * Pause and stop step the state back one level, so a listener added after onStop gets only
     * onCreate.
     */
    override fun onPause() {
        state = STATE_START
        listeners.forEach { it.onPause() }
    }

    override fun onStop() {
        state = STATE_CREATE
        listeners.forEach { it.onStop() }
    }

    override fun onDestroy() {
        state = STATE_NONE
        savedInstanceState = null
        listeners.forEach { it.onDestroy() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        listeners.forEach { it.onSaveInstanceState(outState) }
    }

    private companion object {

        /**
         * Values increase with each stage, so the >= checks read as "has reached this stage".
         */
        private const val STATE_NONE = -1

        private const val STATE_CREATE = 0

        private const val STATE_START = STATE_CREATE + 1

        private const val STATE_RESUME = STATE_START + 1

    }

}
