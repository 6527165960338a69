/*
 * Opens and shares files described by LanguageItem through Android intents, filling in the item's
 * missing fields along the way. fillFromFile and loadDuration copy file-system data and the media
 * duration into an item. buildViewIntent resolves a content or file Uri and a MIME type, caching
 * both on the item, and open and openWithApp launch that intent. buildShareIntent turns one or
 * more items into a send chooser, which shareFile launches. Launch failures are caught, printed
 * and, where a context exists, shown as a short toast.
 */
package app.filesharing

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import app.attest.CommonText

import com.priratec.recovery.valuesper.R

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Locale

object FileShareUtils {

    // Reads the duration from the file only when it is not known yet
    @JvmStatic
    fun loadDuration(item: LanguageItem) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(item.path)
        } catch (e: Exception) {
            // A file the retriever cannot open is only logged, and the method goes on to the
            // duration step.
            e.printStackTrace()
        }

        // A positive duration is kept. Otherwise the metadata string, such as "5300", becomes 5300
        // ms, and a missing or non-numeric value gives 0.
        if (item.duration <= 0) item.duration =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull()
                ?: 0
        // This frees the native retriever, so extraction has to happen before it.
        retriever.release()
    }

    /**
     * On API 26 and later the type is probed from the path through NIO, which can throw
     * IOException or return null. Older versions look up the extension instead, so "clip.MP4" is
     * looked up as "mp4".
     */
    @Throws(IOException::class)
    @JvmStatic
    fun getMimeType(item: LanguageItem): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Files.probeContentType(
            Paths.get(
                item.path
            )
        )
        else MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(getExtension(item).lowercase(Locale.getDefault()))

    @JvmStatic
    fun fillFromFile(item: LanguageItem, file: File) {
        item.name = file.name ?: ""
        item.path = file.absolutePath ?: ""
        // A directory's size is its entry count, so a folder with 3 entries gives 3, or 0 if
        // listing fails. A file's size is its byte length.
        item.size = if (file.isDirectory) file.listFiles()?.size?.toLong() ?: 0 else file.length()
        item.lastModified = file.lastModified()
        if (file.isDirectory) {

        }
    }

    @JvmStatic
    fun getExtension(item: LanguageItem): String {
        val path = item.path
        // This takes everything after the last dot, so "a/b.tar.GZ" gives "gz". With no dot,
        // lastIndexOf is -1 and the whole path is returned, and a null path gives an empty string.
        val substring = path?.substring(path.lastIndexOf('.') + 1)
        return (substring ?: "").lowercase(Locale.ROOT)
    }

    @Throws(IOException::class)
    @JvmStatic
    fun buildViewIntent(item: LanguageItem, context: Context?): Intent {
        // A cached Uri is reused. Otherwise a FileProvider content Uri is built when a context
        // exists, with a plain file Uri used when there is no context or the provider rejects the
        // path. The result is stored on the item.
        item.uri = if (item.uri != null) item.uri else
            if (context == null) Uri.fromFile(File((item.path)))
            else try {
                FileProvider.getUriForFile(
                    context, context.packageName + CommonText.decode(""), File((item.path))
                )
            } catch (_: Exception) {
                Uri.fromFile(File((item.path)))
            }
        val retriever = MediaMetadataRetriever()

        try {
            // The retriever reads through the Uri, so this step must follow the Uri step.
            retriever.setDataSource(context, item.uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An item that already has a MIME type skips detection and uses that type as it is.
        return if (item.mimeType.isNullOrEmpty() == true) {
            try {
                // Detection tries the container metadata first, then falls back to getMimeType
                // from the path, which is also used when extraction throws.
                item.mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                if (item.mimeType.isNullOrEmpty()) {
                    item.mimeType = getMimeType(item)
                }
            } catch (_: Exception) {
                item.mimeType = getMimeType(item)
            }
            // The read grant lets the receiving app open the content Uri, and NEW_TASK allows
            // starting from a non-activity context.
            Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(item.uri, item.mimeType ?: CommonText.decode(""))
        } else Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(item.uri, item.mimeType)
    }

    @JvmStatic
    fun openWithApp(fragment: Fragment, item: LanguageItem) {
        try {
            // Any failure is caught here, including no app handling the intent or an IOException
            // from type probing.
            fragment.startActivity(buildViewIntent(item, fragment.context))
        } catch (e: Exception) {
            e.printStackTrace()
            // The toast only appears while the fragment has a context.
            fragment.context?.let {
                Toast.makeText(it, fragment.getString(R.string.e3), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    @JvmStatic
    fun buildShareIntent(context: Context, list: List<LanguageItem>): Intent =
        Intent().apply {
            // For each item, the cached Uri is used first, then a content Uri, then a file Uri.
            // Unlike in buildViewIntent, these Uris are not stored back on the items.
            val mutableListOf = list.map {
                it.uri ?: try {
                    FileProvider.getUriForFile(context, context.packageName + CommonText.decode(""), File((it.path)))
                } catch (_: Exception) {
                    Uri.fromFile(File((it.path)))
                }
            }
                .toCollection(ArrayList())

            // A single Uri goes out as one EXTRA_STREAM with ACTION_SEND, and any other count goes
            // as a list with ACTION_SEND_MULTIPLE. In both branches the extra is put on the intent
            // being built.
            if (mutableListOf.size == 1)
                action = Intent.ACTION_SEND
                    .apply { putExtra(Intent.EXTRA_STREAM, mutableListOf.firstOrNull()) }
            else action = Intent.ACTION_SEND_MULTIPLE
                .apply { putParcelableArrayListExtra(Intent.EXTRA_STREAM, mutableListOf) }

        }.run { Intent.createChooser(addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setType(CommonText.decode("")), "") }

    /** Opens the file in the app the user picks ([buildViewIntent]); a failure says so (R.string.e3). */
    fun open(context: Context, item: LanguageItem) {
        try {
            context.startActivity(buildViewIntent(item, context))
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, context.getString(R.string.e3), Toast.LENGTH_SHORT).show()
        }
    }

    /** Shares the file through the chooser ([buildShareIntent]); a failure says so (R.string.e3). */
    fun shareFile(context: Context, item: LanguageItem) {
        try {
            // The single item is wrapped in a list, so the chooser carries ACTION_SEND.
            context.startActivity(buildShareIntent(context, listOf(item)))
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, context.getString(R.string.e3), Toast.LENGTH_SHORT).show()
        }
    }
}
