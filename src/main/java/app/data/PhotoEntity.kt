package app.data

import app.filesharing.LanguageItem

/** A photo the shot screen lists or deletes (a found file with the date it is listed under). */
class PhotoEntity : LanguageItem() {
    @JvmField
    var date: Long = 0
}
