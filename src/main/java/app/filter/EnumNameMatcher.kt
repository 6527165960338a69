package app.filter

import app.filesharing.FileShareUtils
import app.filesharing.LanguageItem
import app.image.ImageFormat as ItemModel

/**
 * A filter that matches any item whose extension equals the extension of one of [names].
 */
class EnumNameMatcher() : Filter {
    /** Same filter; the list callers hand in nothing. */
    constructor(ignored: Any?) : this()

    @JvmField
    var names: List<ItemModel> = ItemModel.values().toList()

    override fun accepts(m: LanguageItem): Boolean {
        val ext = FileShareUtils.getExtension(m)
        return names.any { it.extension == ext }
    }
}
