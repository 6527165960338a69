package app.filesharing

import app.photogroups.ViewState

/** What the detail screens of the restored and backup folders read of a file's type and state. */
object PhotoGroups {
    /** The state of a file shown with its details (its size line). */
    @JvmField
    val SUCCESS = ViewState.DETAILED

    /** The key its type icon is chosen by: the lower-case extension. */
    @JvmStatic
    fun typeKeyOf(item: LanguageItem): String = FileShareUtils.getExtension(item)
}
