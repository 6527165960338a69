package app.dispatch2

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric

/**
 * Test fixture: the phone's media store, holding no files. The app's MediaStore query names its
 * columns by hidden strings that are blank in this build; Robolectric's own media store refuses
 * such a query (SQLiteException), as a phone's would (see the README). With this provider the scans
 * find the files by their folder walk alone.
 */
class EmptyMediaStore : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection ?: emptyArray())
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        fun install() {
            Robolectric.setupContentProvider(EmptyMediaStore::class.java, MediaStore.AUTHORITY)
        }
    }
}
