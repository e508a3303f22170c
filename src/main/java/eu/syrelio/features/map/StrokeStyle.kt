/*
 * Two stroke styles: dashed or a continuous line.
 */
package eu.syrelio.features.map

enum class StrokeStyle {
    DASHED,
    LINE
}
