/*
 * Tells the diff how to match map elements: the same uid means the same item, and full equality
 * means unchanged contents. A changed item's payload is the new element itself.
 */
package eu.syrelio.features.map

internal class DisplayMapDiffCallback(
    val old: List<MapElement>,
    val new: List<MapElement>
) : ModifiedDiffUtil.Callback() {
    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition].uid == new[newItemPosition].uid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] == new[newItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = new[newItemPosition]
}
