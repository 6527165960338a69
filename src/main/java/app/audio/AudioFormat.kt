package app.audio

/** Audio types the scan looks for; rows of these types show the audio icon. */
enum class AudioFormat(@JvmField val extension: String) {
    MP3("mp3"),
    WAV("wav"),
    M4A("m4a"),
    AAC("aac"),
    FLAC("flac"),
    OGG("ogg"),
    AMR("amr"),
    WMA("wma");

    /** The extension, under the name the restored list reads. */
    @JvmField
    val value: String = extension

    /** The extension, under the name the restored and backup folders compare. */
    @JvmField
    val key: String = extension
}
