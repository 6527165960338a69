/*
 * Holds LanguageItems under a key, together with a total size, a timestamp, an index and an
 * expanded flag, and exposes them to selection code through SelectableGroup. getKey and
 * getChildCount answer from key and items, and a null item list counts as zero children. getItem
 * gives bounds-checked access. copyWithItems builds a new group that keeps every field except the
 * items.
 */
package app.filesharing

import CaldeRel.SelectableGroup

data class MediaGroup(
    @JvmField
    var key: String? = null,
    @JvmField
    var totalSize: Long = 0,
    @JvmField
    var items: @JvmSuppressWildcards List<LanguageItem>? = null,
    @JvmField
    var expanded: Boolean = false,
    @JvmField
    val modifiedTime: Long = 0,
    @JvmField
    var index:Long =0)
    : SelectableGroup {

    companion object{
        // Copy of the group that only swaps its items
        @JvmStatic
        fun copyWithItems(group: MediaGroup, list: List<LanguageItem>?): MediaGroup {
            return group.run {
                MediaGroup(
                    key,
                    totalSize,
                    list,
                    expanded,
                    modifiedTime,
                    index
                )
            }
        }
    }

    /** Copy of this group with [list] as its items. */
    fun copyWithItems(list: List<LanguageItem>?): MediaGroup = copyWithItems(this, list)

    fun getItem(position: Int): LanguageItem? {
        items ?: return null
        // A null or empty list, or any position outside 0 until size, returns null instead of
        // throwing. For example, position 3 in a list of 3 returns null.
        if (items!!.isEmpty() || position < 0 || position >= items!!.size) {
            return null
        }
        var temPosition = if(position>=items!!.size-1) items!!.size-1 else position
        temPosition = if (temPosition>0) temPosition else 0
        return items!![temPosition]
    }

    override fun getKey(): String? = key

    override fun getChildCount(): Int {
        return items?.size ?: 0
    }

}
