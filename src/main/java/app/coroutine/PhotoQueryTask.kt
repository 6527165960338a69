/*
 * Turns the repository's full file scan into screenshot photos: each item with a path is kept only
 * if its parent folder is the system screenshots folder and its lower-cased extension matches an
 * ImageFormat, then becomes a PhotoEntity.
 */
package app.coroutine

import android.os.Environment
import app.data.PhotoEntity
import app.image.ImageFormat
import java.io.File
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The screenshots on the storage: the photos in the folders the system keeps screenshots in. */
class PhotoQueryTask(
    private val repository: FileRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<PhotoEntity> {
    override suspend fun invoke(scope: CoroutineScope): List<PhotoEntity> =
        repository.scanAllFiles().mapNotNull { item ->
            val file = File(item.path ?: return@mapNotNull null)
            // Locale.ROOT lower-cases the same way on every device, so a name like A.PNG compares
            // as png.
            val extension = file.extension.lowercase(Locale.ROOT)
            // Only the immediate parent's name counts, so a file in a subfolder of Screenshots is
            // skipped.
            if (file.parentFile?.name != Environment.DIRECTORY_SCREENSHOTS) return@mapNotNull null
            if (ImageFormat.entries.none { it.extension == extension }) return@mapNotNull null
            PhotoEntity().apply {
                name = file.name
                path = file.absolutePath
                size = file.length()
                timestamp = file.lastModified()
                // The listed date is the file's last-modified time.
                date = timestamp
            }
        }
}
