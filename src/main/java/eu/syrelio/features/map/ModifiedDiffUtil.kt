package eu.syrelio.features.map

/**
 * Computes the steps that turn an old list into a new one (longest common subsequence of the items
 * that [Callback.areItemsTheSame]). Items are never reported as moved: a moved item is removed and
 * inserted again.
 */
object ModifiedDiffUtil {

    abstract class Callback {
        abstract fun getOldListSize(): Int

        abstract fun getNewListSize(): Int

        abstract fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean

        abstract fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean

        open fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null
    }

    fun calculateDiff(callback: Callback): DiffResult {
        val oldSize = callback.getOldListSize()
        val newSize = callback.getNewListSize()

        // Equal items at the start and the end need no table.
        var prefix = 0
        while (prefix < oldSize && prefix < newSize && callback.areItemsTheSame(prefix, prefix)) {
            prefix++
        }
        var suffix = 0
        while (suffix < oldSize - prefix && suffix < newSize - prefix &&
            callback.areItemsTheSame(oldSize - 1 - suffix, newSize - 1 - suffix)
        ) {
            suffix++
        }

        val rows = oldSize - prefix - suffix
        val columns = newSize - prefix - suffix
        // lcs[i * (columns + 1) + j]: length of the common subsequence of the remaining old items
        // from prefix + i and new items from prefix + j.
        val lcs = IntArray((rows + 1) * (columns + 1))
        for (i in rows - 1 downTo 0) {
            for (j in columns - 1 downTo 0) {
                lcs[i * (columns + 1) + j] = if (callback.areItemsTheSame(prefix + i, prefix + j)) {
                    lcs[(i + 1) * (columns + 1) + j + 1] + 1
                } else {
                    maxOf(lcs[(i + 1) * (columns + 1) + j], lcs[i * (columns + 1) + j + 1])
                }
            }
        }

        val steps = ArrayList<Step>(oldSize + newSize)
        fun match(oldPosition: Int, newPosition: Int) {
            val changed = !callback.areContentsTheSame(oldPosition, newPosition)
            val payload = if (changed) callback.getChangePayload(oldPosition, newPosition) else null
            steps += Step.Match(oldPosition, changed, payload)
        }

        for (k in 0 until prefix) {
            match(k, k)
        }
        var i = 0
        var j = 0
        while (i < rows || j < columns) {
            when {
                i < rows && j < columns && callback.areItemsTheSame(prefix + i, prefix + j) -> {
                    match(prefix + i, prefix + j)
                    i++
                    j++
                }
                j >= columns || (i < rows && lcs[(i + 1) * (columns + 1) + j] >= lcs[i * (columns + 1) + j + 1]) -> {
                    steps += Step.Remove(prefix + i)
                    i++
                }
                else -> {
                    // Inserted before the old item that comes next.
                    steps += Step.Insert(prefix + i, prefix + j)
                    j++
                }
            }
        }
        for (k in 0 until suffix) {
            match(oldSize - suffix + k, newSize - suffix + k)
        }
        return DiffResult(steps)
    }

    internal sealed class Step {
        class Match(val oldPosition: Int, val changed: Boolean, val payload: Any?) : Step()
        class Remove(val oldPosition: Int) : Step()
        class Insert(val oldPosition: Int, val newPosition: Int) : Step()
    }

    class DiffResult internal constructor(private val steps: List<Step>) {

        /**
         * Steps are sent from the end of the list backwards, so every position refers to the list
         * as it is at that moment: the items in front of it are still the old ones. Each insert and
         * change covers one item.
         */
        fun dispatchUpdatesTo(updateCallback: ModifiedListUpdateCallback) {
            for (step in steps.asReversed()) {
                when (step) {
                    is Step.Match -> if (step.changed) {
                        updateCallback.onChanged(step.oldPosition, 1, step.payload)
                    }
                    is Step.Remove -> updateCallback.onRemoved(step.oldPosition, 1)
                    is Step.Insert -> updateCallback.onInserted(step.oldPosition, 1, step.newPosition)
                }
            }
        }
    }
}
