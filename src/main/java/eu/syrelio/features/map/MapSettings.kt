/*
 * Mutable flags that switch built-in map controls and gesture handling on or off.
 */
package eu.syrelio.features.map

interface MapSettings {

    var isMyLocationButtonEnabled: Boolean
    var isMapToolbarEnabled: Boolean
    var isCompassEnabled: Boolean
    var isAllGesturesEnabled: Boolean
}
