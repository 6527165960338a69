package app.filesharing

import android.net.Uri
import android.provider.MediaStore
import app.audio.AudioFormat
import app.document.DocumentFormat
import app.image.ImageFormat
import app.photogroups.ViewState
import app.video.VideoFormat
import java.io.File
import java.util.Locale

/**
 * A file found on the storage (by the MediaStore query or the walk of the folders): the item the
 * result lists show, select, open and move. Java callers read the fields; the Kotlin callers'
 * other names for the same data are the properties below.
 */
open class LanguageItem {
    @JvmField
    var name: String = ""

    @JvmField
    var path: String? = null

    /** Bytes (for a folder: its number of entries). */
    @JvmField
    var size: Long = 0

    /** Last modification, in milliseconds. */
    @JvmField
    var timestamp: Long = 0

    /** Play length in milliseconds for audio and video, 0 when not known. */
    @JvmField
    var value: Int = 0

    @JvmField
    var uri: Uri? = null

    @JvmField
    var mimeType: String? = null

    /** MediaStore's media type column, when the row has one. */
    @JvmField
    var mediaType: Int = 0

    @JvmField
    var category: MediaKind = MediaKind.DOCUMENT

    /** Marked state of the row; null is [ItemStatus.DEFAULT]. */
    @JvmField
    var mode: ViewState? = null

    /** Set once the file was recovered. */
    @JvmField
    var isDownloaded: Boolean = false

    var displayName: String
        get() = name
        set(v) {
            name = v
        }

    var lastModified: Long
        get() = timestamp
        set(v) {
            timestamp = v
        }

    var dateModified: Long
        get() = timestamp
        set(v) {
            timestamp = v
        }

    var duration: Int
        get() = value
        set(v) {
            value = v
        }

    /** What the duration filters compare. */
    val dimension: Int get() = value

    var state: ViewState?
        get() = mode
        set(v) {
            mode = v
        }

    /** The file's name, as the detail screens title it. */
    val title: String get() = name

    /** Last modification, in milliseconds ([timestamp]). */
    val dateMillis: Long get() = timestamp

    /** Marked state of the row ([mode]). */
    val status: ViewState? get() = mode

    /** Name of the file at [path]. */
    val fileName: String get() = path?.let { File(it).name } ?: name

    /** Folder that holds the file. */
    val directory: String get() = path?.let { File(it).parent } ?: ""

    override fun equals(other: Any?): Boolean =
        this === other || (other is LanguageItem && path != null && path == other.path)

    override fun hashCode(): Int = path?.hashCode() ?: System.identityHashCode(this)

    override fun toString(): String = path ?: name
}

/** The same found file under the repository's name. */
typealias FileItem = LanguageItem

/** Marked state of a found file. */
typealias ItemStatus = ViewState

/** The media type of a found file, with the MediaStore collection and the extensions of the type. */
enum class MediaKind(val contentUri: Uri?, val extensions: List<String>) {
    PHOTO(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ImageFormat.values().map { it.extension }),
    VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VideoFormat.values().map { it.extension }),
    AUDIO(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AudioFormat.values().map { it.extension }),
    DOCUMENT(null, DocumentFormat.values().map { it.extension });

    companion object {
        @JvmField
        val IMAGE = PHOTO

        /** Every file of the Files collection. */
        @JvmField
        val ALL = DOCUMENT
    }
}

/** Lower-case extension of the file's path. */
val LanguageItem.extension: String get() = FileShareUtils.getExtension(this)

/** Name, path, size and date from [file], and the media type its extension names. */
fun LanguageItem.fillFromFile(file: File) {
    FileShareUtils.fillFromFile(this, file)
    val ext = extension
    category = MediaKind.values().find { ext in it.extensions } ?: MediaKind.DOCUMENT
}
