/*
 * Deletes the given files through deleteRecursively, then passes the distinct parent directories
 * of those files to MediaScannerConnection.scanFile with no MIME types and no callback.
 */
package app.coroutine

import android.media.MediaScannerConnection

import app.filesharing.LanguageItem as MediaFilePath

import java.io.File

fun FileRepository.scanMediaFiles(list: List<MediaFilePath>) {
    val filePath = list.map { file ->
        val path = file.path
        File(path).parent
    }.distinct().toTypedArray()
    val map = list.map {
        File(it.path)
    }
    deleteRecursively(map)
    MediaScannerConnection.scanFile(
        context,
        filePath as Array<out String?>,
        null,
        null
    )
}
