/*
 * Finds files on device storage in two ways, a MediaStore query and a recursive walk of the
 * storage folder, and turns each hit into a FileItem. The loaders run the scans on Dispatchers.IO
 * and filter them by extension. For video and audio they fill extra fields from the file. Results
 * go through groupAllFiles, which groups them by month, newest first, and leaves out anything
 * under the app's own trash and type folders. Those folder paths are built from StorageHelper's
 * storage root, decoded segments and a string resource. Moves copy first and then delete only what
 * was copied whole.
 */
package app.coroutine

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateUtils
import app.attest.AttestationHelper
import app.audio.AudioFormat
import app.document.DocumentFormat
import app.filesharing.FileItem
import app.filesharing.LanguageItem
import app.filesharing.MediaGroup
import app.filesharing.MediaKind
import app.filesharing.extension
import app.filesharing.fillFromFile
import app.home.LanguageMode
import app.image.ImageFormat
import calsaRel.StorageHelper
import app.video.VideoFormat
import java.io.File
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the Context for content resolver queries, string resources and date formatting; the class
 * holds no other state between calls.
 */
class FileRepository(val context: Context) {

    /** 查询 MediaStore 文件 */
    fun queryMediaStore(
        context: Context,
        type: MediaKind,
        vararg extension: String
    ): ArrayList<FileItem> {
        // Filled in cursor order, so the list follows the query's sort order apart from skipped
        // rows.
        val results = ArrayList<FileItem>()

        // When the kind has no content URI of its own, the Files collection of a decoded volume
        // name is queried instead.
        val collectionUri =
            type.contentUri ?: MediaStore.Files.getContentUri(AttestationHelper.decode(""))

        // These decoded names are reused for the projection, the selection, the sort order and the
        // index lookups below, so one name per column serves all four.
        val idCol = AttestationHelper.decode("")
        val nameCol = AttestationHelper.decode("")
        val dateCol = AttestationHelper.decode("")
        val dataCol = AttestationHelper.decode("")
        val sizeCol = AttestationHelper.decode("")
        val mimeCol = AttestationHelper.decode("")

        val projection = mutableListOf(
            idCol, nameCol, dateCol, sizeCol, dataCol, mimeCol
        )
        // Stays null for every kind except VIDEO and AUDIO; then typeIndex is -1 and
        // item.mediaType is never set.
        var typeCol: String? = null
        if (type == MediaKind.VIDEO) {
            typeCol = AttestationHelper.decode("")
            projection.add(typeCol)
        } else if (type == MediaKind.AUDIO) {
            typeCol = AttestationHelper.decode("")
            projection.add(typeCol)
        }
        // The sort order starts with the size column followed by a decoded suffix.
        val order =
            sizeCol + AttestationHelper.decode("")

        // The selection starts with a condition on the size column, bound to the single argument
        // in selectionArgs.
        val selection = StringBuilder(sizeCol + AttestationHelper.decode(""))
        // This is the only bound argument; extensions are appended into the selection text itself
        // and add no arguments.
        val selectionArgs = arrayListOf(0.toString())

        if (extension.isNotEmpty()) {
            // The first extension appends one opening piece and later ones a joining piece, and
            // the last also appends a closing piece. For ("jpg", "png") the appends run: open,
            // column, piece, jpg, piece, join, column, piece, png, piece, close.
            extension.forEachIndexed { index, ext ->
                if (index == 0) {
                    selection.append(AttestationHelper.decode(""))
                } else {
                    selection.append(AttestationHelper.decode(""))
                }
                selection.append(dataCol)
                selection.append(AttestationHelper.decode(""))
                selection.append(ext)
                selection.append(AttestationHelper.decode(""))
                if (index == extension.size - 1) {
                    selection.append(AttestationHelper.decode(""))
                }
            }
        }

        // A null cursor skips the block and an empty list is returned; use closes the cursor even
        // if a row throws.
        context.contentResolver.query(
            collectionUri,
            projection.toTypedArray(),
            selection.toString(),
            selectionArgs.toTypedArray(),
            order
        )?.use { cursor ->

            val idColIndex = cursor.getColumnIndexOrThrow(idCol)
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks a
            // projected column, which aborts the whole query.
            val nameIndex = cursor.getColumnIndexOrThrow(nameCol)
            val dateIndex = cursor.getColumnIndexOrThrow(dateCol)
            val sizeIndex = cursor.getColumnIndexOrThrow(sizeCol)
            val dataIndex = cursor.getColumnIndexOrThrow(dataCol)
            val mimeIndex = cursor.getColumnIndexOrThrow(mimeCol)
            // 只有视频和音频查询附加列
            val typeIndex =
                if (typeCol != null && projection.contains(typeCol)) cursor.getColumnIndex(
                    typeCol
                ) else -1

            // Each row becomes one FileItem, except document rows that the hidden-folder check
            // below skips.
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColIndex)
                val displayName = cursor.getString(nameIndex)
                val date = cursor.getLong(dateIndex)
                val size = cursor.getLong(sizeIndex)
                val path = cursor.getString(dataIndex)
                val mime = cursor.getString(mimeIndex)

                // Worked out the same way as collectionUri, so every row's URI is its id appended
                // to the queried collection.
                val collection = type.contentUri
                    ?: MediaStore.Files.getContentUri(AttestationHelper.decode(""))
                val uri: Uri =
                    ContentUris.withAppendedId(collection, id)
                // 文档类型跳过隐藏目录中的文件
                if (type == MediaKind.DOCUMENT) {
                    // Any path containing a separator followed by a dot is skipped, e.g.
                    // "/s/.cache/a.pdf", and also "/s/.a.pdf"; a null path is kept.
                    if (path?.contains(File.separator + ".") == true) continue
                }

                val item = FileItem()
                item.displayName = displayName
                // The column is read as seconds and stored as milliseconds, e.g. 90 becomes 90000.
                item.dateModified = TimeUnit.SECONDS.toMillis(date)
                item.size = size
                item.path = path
                item.uri = uri
                item.mimeType = mime
                // Only true for VIDEO and AUDIO queries, where the extra column was projected.
                if (typeIndex >= 0) {
                    item.mediaType = cursor.getInt(typeIndex)
                }
                // 根据调用参数或文件扩展名设置分类
                if (listOf(
                        MediaKind.PHOTO,
                        MediaKind.VIDEO,
                        MediaKind.AUDIO
                    ).contains(type)
                ) {
                    // For these three kinds the requested kind is taken as given, whatever the
                    // file's extension.
                    item.category = type
                } else {
                    // A null path is passed as "", which falls through to DOCUMENT unless some
                    // kind lists an empty extension.
                    item.category = typeFromExtension(path ?: "")
                }
                results.add(item)
            }
        }

        return results
    }

    /**
     * Takes the text after the last dot, lowercased. "/a/B.JPG" gives "jpg"; with no dot,
     * lastIndexOf returns -1 and the whole path is used, so "/a/README" becomes "/a/readme",
     * matches nothing and returns DOCUMENT. When several kinds list an extension, the first in
     * declaration order wins.
     */
    fun typeFromExtension(path: String): MediaKind {
        val ext =
            path.substring(path.lastIndexOf('.') + 1).lowercase(Locale.ROOT)
        return MediaKind.values().find { ext in it.extensions }
            ?: MediaKind.DOCUMENT
    }

    /** 根据文件类型加载，可传 PHOTO/VIDEO/AUDIO/DOCUMENT */
    suspend fun loadFilesOfType(kind: MediaKind): List<MediaGroup> {
        // The extension list for the kind, taken from that kind's format enum.
        val filterExtensions: List<String> = when (kind) {
            MediaKind.PHOTO -> ImageFormat.values()
                .map { it.extension }
            MediaKind.VIDEO -> VideoFormat.values()
                .map { it.extension }
            MediaKind.AUDIO -> AudioFormat.values()
                .map { it.extension }
            MediaKind.DOCUMENT -> DocumentFormat.values()
                .map { it.extension }
        }
        // Walks the whole storage root; this is the slow part for large volumes.
        val allFiles = scanAllFiles()

        // Matches each walked file by its own extension against the kind's list.
        val tmpList = allFiles.filter { filterExtensions.contains(it.extension) }
        // Video and audio files get their category set and fillFromFile applied one at a time on
        // IO; other kinds are passed through unchanged.
        val photoList = tmpList.map { item ->
            if (kind == MediaKind.VIDEO || kind == MediaKind.AUDIO) {
                item.category = kind
                withContext(Dispatchers.IO) {
                    item.path?.let { item.fillFromFile(File(it)) }
                }
            }
            item
        }
        // Queried with no extensions, so MediaStore returns every row of the kind; documents are
        // filtered by extension just below.
        val mediaStoreList = withContext(Dispatchers.IO) { queryMediaStore(
            context = context,
            type = kind
        ) }
        val mmList = mediaStoreList.filter {
            if (kind == MediaKind.DOCUMENT) {
                filterExtensions.contains(it.extension)
            } else true
        }

        // Walked files come first and win: a MediaStore row whose path was also walked is dropped,
        // so each path appears once.
        val walkedPaths = photoList.mapTo(HashSet()) { it.path }
        return groupAllFiles(photoList + mmList.filterNot { it.path in walkedPaths })
    }

    /** 扫描存储目录下的全部文件 */
    suspend fun scanAllFiles(path: String? = null, hideRootFile: Boolean = false): List<FileItem> =
        withContext(Dispatchers.IO) {
            // A null path means the storage root StorageHelper resolves; hideRootFile is handed on
            // to the walk.
            listFilesRecursive(File(path ?: StorageHelper.resolveStoragePath()), hideRootFile)
        }

    /** 加载指定图片格式的文件 */
    suspend fun loadImageFiles(formats: List<ImageFormat>): List<MediaGroup> {
        // Uses the walk only, not MediaStore; items keep whatever category fillFromFile gave them.
        val allFiles = scanAllFiles()
        val imageFiles = allFiles.filter { item ->
            formats.map { it.extension }.contains(item.extension)
        }
        return groupAllFiles(imageFiles)
    }

    /** 加载指定视频格式的文件 */
    suspend fun loadVideoFiles(formats: List<VideoFormat>): List<MediaGroup> {
        // Same as loadImageFiles, but every match is marked VIDEO and refilled from its file on
        // IO.
        val allFiles = scanAllFiles()
        val videoFiles = allFiles.filter { item ->
            formats.map { it.extension }.contains(item.extension)
        }.map { item ->
            item.category = MediaKind.VIDEO
            withContext(Dispatchers.IO) {
                item.path?.let { item.fillFromFile(File(it)) }
            }
            item
        }
        return groupAllFiles(videoFiles)
    }

    /** 加载指定音频格式的文件 */
    suspend fun loadAudioFiles(formats: List<AudioFormat>): List<MediaGroup> {
        // Same as loadVideoFiles with the AUDIO category.
        val allFiles = scanAllFiles()
        val audioFiles = allFiles.filter { item ->
            formats.map { it.extension }.contains(item.extension)
        }.map { item ->
            item.category = MediaKind.AUDIO
            withContext(Dispatchers.IO) {
                item.path?.let { item.fillFromFile(File(it)) }
            }
            item
        }
        return groupAllFiles(audioFiles)
    }

    /** 加载指定文档格式的文件 */
    suspend fun loadDocumentFiles(formats: List<DocumentFormat>): List<MediaGroup> {
        // Walk-only like loadImageFiles; document items are not refilled.
        val allFiles = scanAllFiles()
        val documentFiles = allFiles.filter { item ->
            formats.map { it.extension }.contains(item.extension)
        }
        return groupAllFiles(documentFiles)
    }

    /** 按时间排序 */
    fun groupByDate(
        files: List<FileItem>,
        excludeKey: List<String>?
    ): List<MediaGroup> {

        // Keys are the month and year formatted in the device's locale, so files from different
        // days of one month share a group, and grouping is by this text.
        val map = files.groupBy {
            val date = it.dateModified
            // 按年月格式化日期作为分组键
            DateUtils.formatDateTime(
                context,
                date,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
            )
        }

        // Every group starts expanded, with its items sorted newest first. The exclusion filter
        // runs after grouping, so a group can end up with no items.
        return map.map { (date, items) ->
            MediaGroup().apply {
                key = date
                // The group's totalSize holds the dateModified of the first item in the unsorted
                // group, and FileDateComparator orders groups by it.
                totalSize = items.firstOrNull()?.dateModified ?: 0
                expanded = true
                this.items =
                    items.sortedWith(GroupDateComparator())
                        .filter {
                            if (excludeKey.isNullOrEmpty()) {
                                return@filter true
                            } else {
                                // This is a plain string prefix test: an exclusion "/s/T" also
                                // drops "/s/Tx/a.jpg".
                                excludeKey.forEach { v ->
                                    if (it.path?.startsWith(v) == true) return@filter false
                                }
                            }
                            return@filter true
                        }
            }
        }.sortedWith(FileDateComparator()) // 按日期分组排序
    }


    /**
     * Lists the trash folder and then the photos folder, keeping the first item seen for each
     * path.
     */
    suspend fun loadUniqueFiles(): List<MediaGroup> {
        val trashPath = getTrashDirPath()
        val trash = queryByPath(trashPath)
        val originalFolder = getPhotosDirPath()
        val original = queryByPath(originalFolder)
        val allList: List<FileItem> = trash + original

        val seen = HashSet<String?>()
        val unique = mutableListOf<FileItem>()
        for (photo in allList) {
            // All items with a null path share one entry, so only the first of them is kept.
            if (seen.add(photo.path)) { // add 返回 false 表示已存在
                unique.add(photo)
            }
        }
        // No exclusions are passed, because these items come from the app's own folders, which
        // groupAllFiles would drop.
        return groupByDate(unique, null)
    }

    /** 加载回收站与原目录中指定类型的文件，按路径去重 */
    suspend fun loadTypeFiles(type: LanguageMode): ArrayList<FileItem> {
        // Trash entries are listed before the type folder's, so for an equal path the trash copy
        // is the one kept.
        val trash = queryByPath(buildTrashTypePath(type))
        val original = queryByPath(buildTypePath(type))

        val seen = HashSet<String?>()
        val unique = ArrayList<FileItem>()
        for (item in trash + original) {
            if (seen.add(item.path)) {
                unique.add(item)
            }
        }
        return unique
    }

    /**
     * The walk of a single folder, on IO; a missing folder gives an empty list.
     */
    private suspend fun queryByPath(path: String): List<FileItem> {
        return withContext(Dispatchers.IO) {
            listFilesRecursive(File(path), false)
        }
    }

    // region 文件管理相关
    // Returns the files (and folders) that were copied whole, which alone may then be deleted
    private fun copyFiles(target: File, files: List<File>): List<File> {
        // If the folder can't be created and isn't already a directory, nothing is copied, and the
        // empty result means the caller deletes nothing.
        if (!target.exists() && !target.mkdirs()) {
            if (!target.isDirectory) return emptyList()
        }
        val copied = ArrayList<File>()
        files.forEach { file ->
            val targetFile = File(target, file.name)
            if (file.isDirectory) {
                // A folder counts as copied only when all of its children were; an empty folder
                // counts, since 0 == 0, and an unlistable one does not.
                file.listFiles()?.let { if (copyFiles(targetFile, it.toList()).size == it.size) copied.add(file) }
            } else {
                try {
                    // 使用提供的方法复制文件内容 (a file already in the target folder is not copied onto itself)
                    if (targetFile.canonicalFile != file.canonicalFile) file.copyTo(targetFile)
                    copied.add(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return copied
    }

    /**
     * Entries that no longer exist are dropped first. Files are deleted, with the result ignored,
     * and directories are handled by recursing into their children.
     */
    fun deleteRecursively(items: List<File>) {
        val allItems = ArrayList<File>()
        items.forEach {
            if (it.exists()) {
                allItems.add(it)
            }
        }

        allItems.forEach { fileName ->
            val file = fileName
            if (file.isDirectory) {
                file.listFiles()?.let { deleteRecursively(it.toList()) }
            } else {
                file.delete()
            }
        }
    }

    /**
     * Storage root, two decoded segments, then "/" plus the type's decoded segment. A null type
     * appends nothing, which groupAllFiles uses as a prefix covering every type.
     */
    fun buildTypePath(
        type: LanguageMode?
    ): String {
        val originalFolder =
            "${StorageHelper.resolveStoragePath()}${File.separator}${AttestationHelper.decode("")}${File.separator}${AttestationHelper.decode("")}${
                when (type) {
                    LanguageMode.PHOTO -> AttestationHelper.decode("")
                    LanguageMode.VIDEO -> AttestationHelper.decode("")
                    LanguageMode.AUDIO -> AttestationHelper.decode("")
                    LanguageMode.DOCUMENT -> AttestationHelper.decode("")
                    else -> null
                }?.let {
                    "${File.separator}${it}"
                } ?: ""
            }"
        return originalFolder
    }

    fun buildTrashTypePath(
        type: LanguageMode?
    ): String {
        // Storage root, a decoded segment, the a7 string resource with a decoded suffix appended
        // directly, without a separator, then the optional type segment as in buildTypePath.
        val originalFolder = "${StorageHelper.resolveStoragePath()}${File.separator}" +
                "${AttestationHelper.decode("")}${File.separator}" +
                "${context.getString(R.string.a7)}${AttestationHelper.decode("")}" +
                "${
                    when (type) {
                        LanguageMode.PHOTO -> AttestationHelper.decode("")
                        LanguageMode.VIDEO -> AttestationHelper.decode("")
                        LanguageMode.AUDIO -> AttestationHelper.decode("")
                        LanguageMode.DOCUMENT -> AttestationHelper.decode("")
                        else -> null
                    }?.let {
                        "${File.separator}${it}"
                    } ?: ""
                }"
        return originalFolder
    }

    /**
     * Built from the same root, decoded segment and a7 resource as the start of
     * buildTrashTypePath, but with no suffix.
     */
    fun getTrashDirPath(): String {
        return "${StorageHelper.resolveStoragePath()}${File.separator}" +
                "${AttestationHelper.decode("")}${File.separator}" +
                "${context.getString(R.string.a7)}"
    }

    /**
     * Built from the storage root and two decoded segments; copyFiles creates it on demand when
     * files are moved there.
     */
    fun getPhotosDirPath(): String {
        return "${StorageHelper.resolveStoragePath()}${File.separator}${AttestationHelper.decode("")}${File.separator}${AttestationHelper.decode("")}"
    }

    /**
     * Depth-first walk that yields only files; directories add their contents but no item of their
     * own. listFiles returns null for a missing or unreadable folder, which counts as empty.
     */
    fun listFilesRecursive(directory: File, hideRootFile: Boolean): List<FileItem> {
        val files = directory.listFiles() ?: return emptyList()
        return files.flatMap { file ->
            when {
                file.isDirectory -> listFilesRecursive(file, hideRootFile)
                else -> listOf(
                    FileItem().apply {
                        fillFromFile(file)
                    }
                )
            }
        }
    }

    /**
     * Groups by month and drops every item whose path starts with one of the app's four folder
     * paths, so app copies never show in the general scans.
     */
    fun groupAllFiles(allFiles: List<FileItem>): List<MediaGroup> {
        return groupByDate(
            allFiles, listOf(
                getTrashDirPath(), getPhotosDirPath(),
                buildTrashTypePath(type = null),
                buildTypePath(type = null)
            )
        )
    }

    /**
     * Each element must be either a File or a LanguageItem with a non-null path; anything else
     * throws during the mapping, before anything is copied.
     */
    suspend fun moveFilesTo(destDir: String, item: Collection<*>) {
        withContext(Dispatchers.IO) {
            val dest = File(destDir)
            if (!dest.exists()) dest.mkdirs()
            // 移动文件到目标目录
            val copied = copyFiles(dest, item.map { it as? File ?: File((it as LanguageItem).path!!) })
            // Only what copyFiles reports as wholly copied is deleted, so a failed copy leaves the
            // source in place.
            deleteRecursively(copied)
        }
    }

    /**
     * 将选中的照片标记为删除（移入回收站）
     */
    suspend fun removeFiles(deleted: ArrayList<FileItem>) {
        // Items without a path are skipped. The rest are copied into the trash folder and then
        // deleted from where they were.
        withContext(Dispatchers.IO) {
            val files = deleted.mapNotNull { it.path }.map { File(it) }
            val copied = copyFiles(File(getTrashDirPath()), files)
            deleteRecursively(copied)
        }
    }

    // region The scans: each type once through MediaStore, once through the walk of the folders
    /** Photos that MediaStore lists, grouped by month. */
    suspend fun loadGroupsByType(): List<MediaGroup> = loadMediaStoreGroups(MediaKind.PHOTO)

    /** Photos of the given types found by the walk. */
    suspend fun loadGroupsByType(formats: List<ImageFormat>): List<MediaGroup> = loadImageFiles(formats)

    /** Videos that MediaStore lists. */
    suspend fun loadGroupsBySize(): List<MediaGroup> = loadMediaStoreGroups(MediaKind.VIDEO)

    /** Videos of the given types found by the walk. */
    suspend fun loadGroupsBySize(formats: List<VideoFormat>): List<MediaGroup> = loadVideoFiles(formats)

    /** Audio files that MediaStore lists. */
    suspend fun loadGroupsByDimension(): List<MediaGroup> = loadMediaStoreGroups(MediaKind.AUDIO)

    /** Audio files of the given types found by the walk. */
    suspend fun loadGroupsByDimension(formats: List<AudioFormat>): List<MediaGroup> = loadAudioFiles(formats)

    /** Every file of MediaStore's Files collection (the caller keeps the documents). */
    suspend fun loadGroupsByExtension(): List<MediaGroup> = loadMediaStoreGroups(MediaKind.ALL)

    /** MediaStore's files of [kind], grouped by month. */
    private suspend fun loadMediaStoreGroups(kind: MediaKind): List<MediaGroup> = withContext(Dispatchers.IO) {
        // MediaStore query with no extension filter, grouped with the app folders excluded. For
        // ALL, categories come from typeFromExtension.
        groupAllFiles(queryMediaStore(context, kind))
    }

    /** Documents of the given types found by the walk. */
    suspend fun loadGroupsByExtension(formats: List<DocumentFormat>): List<MediaGroup> = loadDocumentFiles(formats)

    /** The photo walk under the name the view model's type sync uses. */
    suspend fun filterByTypes(formats: List<ImageFormat>): List<MediaGroup> = loadGroupsByType(formats)
    // endregion

    /**
     * The backup folder's files of a category (ListViewModel, by [query]: photos, videos, audio,
     * documents): those of the type's folders ([loadTypeFiles]) with the type's extensions, by date.
     */
    suspend fun loadGroups(query: media.GroupQuery): List<MediaGroup> {
        // The query's ordinal indexes both enums, so GroupQuery, LanguageMode and MediaKind must
        // list their entries in the same order.
        val type = LanguageMode.values()[query.ordinal]
        val kind = MediaKind.values()[query.ordinal]
        // Keeps only files whose extension belongs to the matching MediaKind, since a type folder
        // may hold other files.
        val files = loadTypeFiles(type).filter { it.extension in kind.extensions }
        return groupByDate(files, null)
    }

    // region The backup folder (ListViewModel): each type's files are kept in the type's folder
    /** Where the backed-up files of [mode] are kept: the type's folder ([buildTrashTypePath]). */
    fun keyFor(mode: LanguageMode): String = buildTrashTypePath(mode)

    /** Backs the files up: copies them into the folder [key] names ([keyFor]). */
    suspend fun saveItems(key: String, items: Collection<*>) {
        // Elements that aren't LanguageItems, or that have no path, are dropped. Originals stay,
        // and a name already present in the folder is not overwritten.
        withContext(Dispatchers.IO) {
            copyFiles(File(key), items.mapNotNull { (it as? LanguageItem)?.path?.let { path -> File(path) } })
        }
    }

    /** The backed-up files of [mode]: those of the type in the type's folder, each once. */
    suspend fun loadDistinctFiles(mode: LanguageMode): List<LanguageItem> {
        // The ordinal is capped at MediaKind's last index, so any LanguageMode entry beyond
        // MediaKind's count maps to its last kind.
        val kind = MediaKind.values()[mode.ordinal.coerceAtMost(MediaKind.values().size - 1)]
        // distinctBy keeps the first item for each path, in walk order.
        return queryByPath(keyFor(mode)).filter { it.extension in kind.extensions }.distinctBy { it.path }
    }
    // endregion

    // region Recovered and deleted files
    /** Deletes the files and asks the media scanner to drop them from MediaStore. */
    suspend fun deleteFiles(items: List<LanguageItem>) {
        // The work is done by scanMediaFiles on the IO dispatcher.
        withContext(Dispatchers.IO) { scanMediaFiles(items) }
    }

    /** Copies the files into the restored folder of their type, leaving the originals; returns the copies. */
    suspend fun restoreFiles(items: List<LanguageItem>): List<File> = withContext(Dispatchers.IO) {
        // Items without a path are skipped. The folder comes from the item category's ordinal read
        // as a LanguageMode, and an ordinal out of range gives null, which means the base trash
        // folder.
        items.mapNotNull { item ->
            val source = File(item.path ?: return@mapNotNull null)
            val folder = File(buildTrashTypePath(LanguageMode.values().getOrNull(item.category.ordinal)))
            copyFiles(folder, listOf(source))
            // Returns the file under the folder whenever it exists, including one that was already
            // there when the copy was refused.
            File(folder, source.name).takeIf { it.exists() }
        }
    }

    /** Deletes the photos (by their paths) the way [deleteFiles] does. */
    suspend fun deletePhotos(items: List<LanguageItem>) = deleteFiles(items)
    // endregion

    class GroupDateComparator : Comparator<FileItem> by compareBy({ -it.dateModified })
    /**
     * Negating the key sorts in descending order: a group with totalSize 300 comes before one with
     * 200; GroupDateComparator does the same with items' dateModified.
     */
    class FileDateComparator : Comparator<MediaGroup> by compareBy({ -it.totalSize })
    // endregion
}
