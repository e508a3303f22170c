/*
 * Holds three string constants, each value spelled like its own name.
 */
package eu.syrelio.features.tracking

object DriverCreated {
    const val IN_HISTORY = "IN_HISTORY"
    const val IN_ACTIVE_ORDER = "IN_ACTIVE_ORDER"
    const val IN_RATE_SCREEN = "IN_RATE_SCREEN"
}
