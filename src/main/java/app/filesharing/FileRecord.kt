/*
 * Immutable value holding one file's name, size, media type, timestamps, path, MIME type and
 * marked flag.
 */
package app.filesharing

data class FileRecord(@JvmField val name: String, @JvmField val size: Long, @JvmField val mediaType: Int, @JvmField val dateModified: Long, @JvmField val path: String,
                      @JvmField val mimeType: String, @JvmField val dateTaken: Long, @JvmField val marked:Boolean)
