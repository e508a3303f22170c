/*
 * Declares a string uid that implementing types expose.
 */
package eu.syrelio.features.map

interface Unique {
    val uid: String
}
