/*
 * Contract for delivering Location updates to a callback between activate and deactivate.
 */
package eu.syrelio.features.map

import android.location.Location

interface LocationSource {

    fun activate(onLocationChangedListener: (Location) -> Unit)

    fun deactivate()

}
