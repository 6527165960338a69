package app.filesharing

import CaldeRel.SelectableGroup

data class MediaGroup(
    override var key: String? = null,
    var totalSize: Long = 0,
    var items: List<LanguageItem>? = null,
    var expanded: Boolean = false,
    val modifiedTime: Long = 0,
    var index:Long =0)
    : SelectableGroup {

    companion object{
        // Copy of the group that only swaps its items
        fun copyWithItems(group: MediaGroup, list: ArrayList<LanguageItem>): MediaGroup {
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

    fun getItem(position: Int): LanguageItem? {
        items ?: return null
        if (items!!.isEmpty() || position < 0 || position >= items!!.size) {
            return null
        }
        var temPosition = if(position>=items!!.size-1) items!!.size-1 else position
        temPosition = if (temPosition>0) temPosition else 0
        return items!![temPosition]
    }

    override fun getChildCount(): Int {
        return items?.size ?: 0
    }

}
