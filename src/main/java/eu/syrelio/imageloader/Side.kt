/*
 * Bit flags for CompoundImageTarget sides; combine them with or to fill several slots.
 */
package eu.syrelio.imageloader

object Side {
    const val TOP = 2
    const val LEFT = 8
    const val RIGHT = 16
    const val BOTTOM = 4
}
