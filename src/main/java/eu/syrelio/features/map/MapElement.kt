/*
 * Open base class for map elements, keyed by a string uid.
 */
package eu.syrelio.features.map

open class MapElement(
        override val uid: String
) : Unique
