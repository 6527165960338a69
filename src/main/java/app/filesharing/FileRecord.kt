package app.filesharing

data class FileRecord(val name: String, val size: Long, val mediaType: Int, val duration: Long, val path: String,
                      val mimeType: String, val lastModified: Long, val directory:Boolean)
