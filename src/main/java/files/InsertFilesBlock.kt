package files

import android.media.MediaScannerConnection
import app.coroutine.FileRepository
import app.filesharing.LanguageItem
import java.io.File
import kotlin.coroutines.Continuation

/**
 * After files left the restored folder (FilterLoadContinuation moves them to the trash folder):
 * asks the media scanner to look again at the folders they were in, so that the media store drops
 * them. Run in `withContext(Dispatchers.IO, job)`; answers at once.
 */
class InsertFilesBlock(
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
