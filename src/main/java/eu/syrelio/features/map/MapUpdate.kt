/*
 * Holds the old and new element lists together with their precomputed diff, so the diff can be
 * replayed later.
 */
package eu.syrelio.features.map

data class MapUpdate(
    val old: List<MapElement>,
    val new: List<MapElement>,
    private val updates: ModifiedDiffUtil.DiffResult
) {
    fun dispatchUpdatesTo(callback: DisplayMap.MapUpdateCallback) {
        // The callback must also be a ModifiedListUpdateCallback, or this cast throws
        // ClassCastException.
        updates.dispatchUpdatesTo(callback as ModifiedListUpdateCallback)
    }
}
