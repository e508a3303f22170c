/*
 * Applies diff callbacks to a mutable list in place, building inserted items from the target list
 * with transform and passing removed items to removed.
 */
package eu.syrelio.features.map

abstract class ListUpdatingDiffResultCallback<T, R>

internal constructor(private val list: MutableList<T>, target: List<R>) : ModifiedListUpdateCallback {

    @Suppress("UNCHECKED_CAST")
    private val target : List<R> = target as List<R>

    abstract fun transform(item: R) : T

    abstract fun onChanged(position: Int, payload: Any?)

    abstract fun removed(item: T)

    /**
     * A change count above 1 throws IllegalStateException.
     */
    final override fun onChanged(position: Int, count: Int, payload: Any?) {
        check(count <= 1) { "count $count bigger than 1" }
        onChanged(position, payload)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        list.add(toPosition, list.removeAt(fromPosition))
    }

    /**
     * Example: position 2, count 2, start 5 inserts transform(target[5]) at 2 and
     * transform(target[6]) at 3.
     */
    override fun onInserted(position: Int, count: Int, newItemStartIndex: Int) {
        kotlin.repeat(count) {
            list.add(position + it, transform(target[newItemStartIndex + it]))
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        // Same index each time because later items shift down.
        kotlin.repeat(count) {
            removed(list.removeAt(position))
        }
    }

}
