package app.home

import app.filesharing.LanguageItem
import app.logging.LogBuffer
import com.priratec.recovery.valuesper.R
import java.util.Locale

/**
 * The kind of files a screen works on: the scan mode the home screen hands to the recovery screen
 * (an intent extra), and the mode of the restored and backup lists. The first four constants are
 * the media types in the order the screens switch on (ordinal 0 photos, 1 videos, 2 audio,
 * 3 documents). The callers name the same constants under several names; those are the aliases in
 * the companion.
 */
enum class LanguageMode(@JvmField val titleRes: Int, private val columns: Int) {
    PHOTO(R.string.j6, 3),
    VIDEO(R.string.l6, 3),
    AUDIO(R.string.a9, 1),
    DOCUMENT(R.string.d6, 1),

    /** The restored folder, every type at once. */
    RESTORED(R.string.j6, 3),

    /** No media type (the backup folder opened for the messages). */
    NONE(R.string.j6, 1);

    /** The number the screens compare and pass on; [id], [kind] and [category] are the same. */
    @JvmField
    val code: Int = ordinal

    @JvmField
    val id: Int = code

    @JvmField
    val kind: Int = code

    @JvmField
    val category: Int = code

    /** Title string of the mode. */
    @JvmField
    val title: Int = titleRes

    /** The analytics value that names the mode. */
    @JvmField
    val tag: String = name.lowercase(Locale.ROOT)

    /** Columns of the result grid: thumbnails for photos and videos, rows for the others. */
    fun spanCount(): Int = columns

    /** Event parameters that name the mode. */
    fun logBuffer(): LogBuffer = LogBuffer().apply { append(tag) }

    fun eventParams(): Params = Params(this)

    fun create(): Params = Params(this)

    fun current(): Params = Params(this)

    fun group(): Params = Params(this)

    fun getState(): Params = Params(this)

    // The same parameters under the names the restored and backup folders use.
    fun summary(): Params = Params(this)

    fun config(): Params = Params(this)

    fun language(): Params = Params(this)

    fun getLanguage(): Params = Params(this)

    /** Columns of the restored folder's grid ([spanCount]). */
    fun layoutType(): Int = spanCount()

    /** A list of event parameters, starting with the mode's [tag]; callers add to it. */
    class Params(mode: LanguageMode) {
        @JvmField
        val values = ArrayList<String>()

        /** Files the caller collects with the parameters (the detail screen's own list). */
        @JvmField
        val files = ArrayList<LanguageItem>()

        init {
            values.add(mode.tag)
        }

        /** The same list under the names the callers read it by. */
        @JvmField
        val lines: ArrayList<String> = values

        @JvmField
        val file: ArrayList<String> = values

        @JvmField
        val items: ArrayList<String> = values

        @JvmField
        val languages: ArrayList<String> = values

        @JvmField
        val tag: ArrayList<String> = values

        @JvmField
        val label: ArrayList<String> = values

        @JvmField
        val value: ArrayList<String> = values

        @JvmField
        val code: ArrayList<String> = values

        fun add(value: String) {
            values.add(value)
        }

        fun write(value: String) {
            values.add(value)
        }
    }

    companion object {
        @JvmField val PHOTOS = PHOTO
        @JvmField val VIDEOS = VIDEO
        @JvmField val DOCUMENTS = DOCUMENT

        // The scans of LoadingFragment: photos, videos, audio, documents.
        @JvmField val BY_DATE = PHOTO
        @JvmField val BY_SIZE = VIDEO
        @JvmField val BY_TYPE = AUDIO
        @JvmField val DUPLICATES = DOCUMENT

        // The filter popup of each type (RecoveryResultFragment): type, duration, duration, age.
        @JvmField val MODE_A = PHOTO
        @JvmField val MODE_B = VIDEO
        @JvmField val MODE_C = AUDIO
        @JvmField val MODE_D = DOCUMENT

        // Rows that show the file itself (PhotoListAdapter), with the video badge for PREMIUM.
        @JvmField val PREVIEW = PHOTO
        @JvmField val PREMIUM = VIDEO
        @JvmField val LATIN = AUDIO

        // Results with a third tab for the files of the app's own folder.
        @JvmField val EXTENDED = PHOTO
        @JvmField val EXTENDED_DEEP = VIDEO

        @JvmField val DEFAULT = PHOTO
        @JvmField val PRIMARY = PHOTO
        @JvmField val SYSTEM = VIDEO
        @JvmField val STANDARD = AUDIO
        @JvmField val SELECTED = DOCUMENT

        @JvmField val ALL_FILES = RESTORED
        @JvmField val DEFAULT_ENTRY = RESTORED
        @JvmField val BACKUP = NONE
    }
}
