package eu.syrelio.features.map

/**
 * Receives the updates of a [ModifiedDiffUtil.DiffResult]. Unlike the RecyclerView list callback,
 * an insert also names where the inserted items start in the new list.
 */
interface ModifiedListUpdateCallback {

    /**
     * count items were inserted at position; they are the new list's items from newItemStartIndex on.
     */
    fun onInserted(position: Int, count: Int, newItemStartIndex: Int)

    fun onRemoved(position: Int, count: Int)

    fun onMoved(fromPosition: Int, toPosition: Int)

    fun onChanged(position: Int, count: Int, payload: Any?)
}
