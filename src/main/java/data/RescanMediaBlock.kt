package data

import android.media.MediaScannerConnection
import app.coroutine.FileRepository
import app.filesharing.LanguageItem
import java.io.File
import kotlin.coroutines.Continuation

/**
 * After the backup folder's files went to the trash folder (FetchAndSortSuspend): asks the media
 * scanner to look again at the folders they were in. Run in `withContext(Dispatchers.IO, job)`.
 */
class RescanMediaBlock(
    private val items: List<*>,
    private val repository: FileRepository,
    completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val folders = items.mapNotNull { (it as? LanguageItem)?.path?.let { path -> File(path).parent } }.distinct()
        if (folders.isNotEmpty()) {
            MediaScannerConnection.scanFile(repository.context, folders.toTypedArray(), null, null)
        }
        return Unit
    }
}
