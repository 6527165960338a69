/*
 * Walks a directory tree to collect image files with their size, MIME type and EXIF capture time,
 * then computes a compact perceptual hash for each image on a shared five-thread pool. Records
 * flow from listImageFiles through buildFileInfo and withDateTaken into buildIndex, which turns
 * each one into an entry whose data bytes a hashing task fills in. isSimilar later compares two
 * entries by those bytes and by their timestamps. Every task runs on the same dispatcher and
 * reports its outcome to the callback while holding the shared lock, so status calls never
 * overlap. measureVariance and decodeScaled stand alone: one scores sharpness, the other loads a
 * small bitmap with its orientation corrected.
 */
package solreTo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import app.attest.AttestationHelper
import app.filesharing.FileRecord
import app.image.ImageFormat as ItemModel
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import mathutil.roundUp
import kotlinx.coroutines.coroutineScope
import calsaRel.StorageHelper

class ImageIndexer {
    /**
     * One pool of five threads backs both computeHashesAsync and buildIndex, so at most five
     * hashing tasks run at once across this indexer.
     */
    private val dispatcher = Executors.newFixedThreadPool(5).asCoroutineDispatcher()
    /**
     * Taken around every callback.onStatus call so that status updates from the pool threads
     * happen one at a time.
     */
    val lock = ReentrantLock()

    /**
     * Precomputed DCT basis: cosTable[u][x] = cos((2x+1)·u·π/32). For example, u=0 gives 1.0 in
     * every column, and u=1, x=0 gives cos(π/32).
     */
    val cosTable = Array(16) { u ->
        DoubleArray(16) { x ->
            cos((2 * x + 1) * u * angleStep)
        }
    }
    /**
     * DCT normalisation weights: index 0 is 1/√2 (about 0.707) and every other index is 1.0. dct2D
     * multiplies both the row weight and the column weight into each coefficient.
     */
    val scaleFactors = DoubleArray(16).apply {
        for (i in 1 until 16) {
            this[i] = 1.0
        }
        this[0] = 1.0 / Math.sqrt(2.0)
    }

    /**
     * Starts one async job per entry on the indexer's pool and suspends until all of them finish.
     * Because awaitAll fails as soon as any job fails, a thrown task ends the wait before
     * callback.result is read.
     */
    suspend fun computeHashesAsync(
        scope: CoroutineScope,
        entries: ArrayList<HandlerContinuation>,
        callback: AttestationCallback
    ): Any? {
        entries.map { entry ->
            scope.async(dispatcher) {
                PhashGroupTask(entry, callback).run()
            }
        }.awaitAll()
        return callback.result
    }

    private inner class PhashGroupTask(
        private val entry: HandlerContinuation,
        private val callback: AttestationCallback
    ) {
        /**
         * Direct 16×16 two-dimensional DCT with four nested loops, about 65k multiply-adds per
         * block. Each out[u][v] sums block[x][y]·cos terms over all x and y, then scales by the
         * two weights and divides by 4.
         */
        private fun dct2D(block: Array<DoubleArray>, out: Array<DoubleArray>) {
            val c = 16
            for (u in 0 until c) {
                for (v in 0 until c) {
                    var sum = 0.0
                    for (x in 0 until c) {
                        for (y in 0 until c) {
                            sum += block[x][y] * cosTable[u][x] * cosTable[v][y]
                        }
                    }
                    out[u][v] = (sum * scaleFactors[u] * scaleFactors[v]) / 4.0
                }
            }
        }

        /**
         * Reads the top-left 16×16 pixels into a row-major array, so x selects the row here. Each
         * pixel is converted to luma with weights 0.299, 0.587 and 0.114.
         */
        private fun phash(bitmap: Bitmap): LongArray {
            val size = 16
            val pixels = IntArray(size * size)
            bitmap.getPixels(pixels, 0, size, 0, 0, size, size)
            val gray = Array(size) { DoubleArray(size) }
            for (x in 0 until size) {
                for (y in 0 until size) {
                    val px = pixels[x * size + y]
                    val r = (px shr 16) and 0xFF
                    val g = (px shr 8) and 0xFF
                    val b = px and 0xFF
                    gray[x][y] = r * 0.299 + g * 0.587 + b * 0.114
                }
            }
            val dct = Array(size) { DoubleArray(size) }
            dct2D(gray, dct)
            // Keeps the 4×4 low-frequency coefficients at indices 1..4 and skips row 0 and column
            // 0, which hold the overall brightness terms.
            val arr = DoubleArray(16)
            for (i in 0 until 4) {
                for (j in 0 until 4) {
                    arr[i * 4 + j] = dct[i + 1][j + 1]
                }
            }
            val sorted = arr.sorted()
            // With 16 values the median is the mean of sorted[7] and sorted[8]. Each of the 16
            // bits records whether its coefficient lies strictly above that median.
            val med = (sorted[sorted.size / 2 - 1] + sorted[sorted.size / 2]) / 2.0
            var h1 = 0L
            var h2 = 0L
            // Coefficients 0–7 go to bits 0–7 of h1 and coefficients 8–15 to bits 0–7 of h2, so
            // each half uses only its low byte.
            for (i in 0 until 16) {
                val bit = (arr[i] > med)
                if (i < 8) {
                    if (bit) h1 = h1 or (1L shl i)
                } else {
                    if (bit) h2 = h2 or (1L shl (i - 8))
                }
            }
            return longArrayOf(h1, h2)
        }

        /**
         * Hashes entry.bitmap and stores the result in entry.data, reporting 1 on success. A
         * missing or recycled bitmap reports 0 and leaves entry.data untouched.
         */
        suspend fun run() {
            val source: Bitmap? = entry.bitmap
            if (source != null && !source.isRecycled) {
                var bmp: Bitmap = source
                // Scales any other size to exactly 16×16. If createBitmap throws, bmp remains the
                // source bitmap and phash reads its pixels as they are.
                if (bmp.width != 16 || bmp.height != 16) {
                    val m = Matrix().apply {
                        setScale(16f / bmp.width, 16f / bmp.height)
                    }
                    try {
                        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, m, false)
                    } catch (ignored: Exception) {}
                }
                val hash = phash(bmp)
                // Writes each hash half little-endian into 8 bytes. Because only the low byte of
                // each half is used, only out[0] and out[8] can be nonzero.
                val out = ByteArray(16)
                for (i in 0 until 8) {
                    out[i] = ((hash[0] ushr (i * 8)) and 0xFF).toByte()
                }
                for (i in 0 until 8) {
                    out[8 + i] = ((hash[1] ushr (i * 8)) and 0xFF).toByte()
                }
                entry.data = out
                // Recycles only the scaled copy; the caller's bitmap stays usable.
                if (bmp != source) bmp.recycle()
                lock.withLock { callback.onStatus(1) }
            } else {
                lock.withLock { callback.onStatus(0) }
            }
        }
    }

    /**
     * Breadth-first walk from root. The seen set holds absolute paths, so no path is queued twice.
     * Directories whose listFiles returns null are skipped. A failure on one file is printed and
     * the walk goes on. Results appear in visit order.
     */
    fun listImageFiles(root: String): ArrayList<FileRecord> {
        val result = ArrayList<FileRecord>()
        val queue = ArrayDeque<File>()
        val seen = HashSet<String>()
        val skip = StorageHelper.skipPaths
        val base = File(root)
        if (!base.exists()) return result
        queue.addLast(base)
        seen.add(root)
        while (queue.isNotEmpty()) {
            val f = queue.removeFirst()
            try {
                if (f.isDirectory) {
                    val list = f.listFiles() ?: continue
                    for (x in list) {
                        val p = x.absolutePath
                        if (!seen.contains(p)) {
                            seen.add(p)
                            queue.addLast(x)
                        }
                    }
                    continue
                }
                val rec = buildFileInfo(f) ?: continue
                val full = withDateTaken(rec)
                var isSkipped = false
                // A file is dropped when its parent directory starts with any non-empty prefix
                // from StorageHelper.skipPaths. Empty prefixes never match.
                for (pfx in skip) {
                    val parent = File(full.path).parent
                        ?: full.path.substringBeforeLast(AttestationHelper.decode(""))
                    if (pfx.isNotEmpty() && parent.startsWith(pfx)) {
                        isSkipped = true
                        break
                    }
                }
                if (!isSkipped) result.add(full)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Returns a record only when the text after the path's last '.' (lowercased) equals some
     * ItemModel extension. A path with no dot is compared in full, so it normally yields null. The
     * MIME type is looked up by extension, then guessed from the name, then set to a fixed
     * default.
     */
    private fun buildFileInfo(f: File): FileRecord? {
        val name = f.name ?: ""
        val path = f.absolutePath ?: ""
        val size = f.length()
        val modifyTs = f.lastModified()
        var mime = try {
            val extension = MimeTypeMap.getFileExtensionFromUrl(f.getName())
            var type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            if (type == null) type = URLConnection.guessContentTypeFromName(f.getName())
            type ?: AttestationHelper.decode("")
        } catch (e: Exception) {
            AttestationHelper.decode("")
        }
        val info = FileRecord(name, size, 0, modifyTs, path, mime, 0L, false)
        val list = ItemModel.entries
        val extSafe = path.substring(path.lastIndexOf('.') + 1).lowercase()
        for (a in list) {
            if (a.extension == extSafe) return info
        }
        return null
    }

    /**
     * Any EXIF read or parse failure leaves the capture time at 0, and the record is still
     * returned as a copy.
     */
    private fun withDateTaken(info: FileRecord): FileRecord {
        var taken = 0L
        try {
            val reader = ExifInterface(info.path)
            val raw = reader.getAttribute(AttestationHelper.decode(""))
            if (raw != null) {
                val d = dateFormat.get()!!.parse(raw)
                taken = if (d != null) d.getTime() else {
                    0L
                }
            }
        } catch (e: Exception) {}
        return info.copy(
            dateTaken = taken
        )
    }

    companion object {
        /**
         * SimpleDateFormat keeps mutable parse state, so each pool thread gets its own instance
         * through ThreadLocal.
         */
        @JvmField
        val dateFormat = object : ThreadLocal<SimpleDateFormat?>() {
            protected override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat(AttestationHelper.decode(""), Locale.US)
            }
        }

        private const val angleStep = PI / (2 * 16)

        /**
         * Indexes the images under [root] into similarity groups: each image file becomes an entry
         * (taken at its EXIF date, else when it was last changed) that PhashGroupTask decodes,
         * hashes and places among the groups of one snapshot, five at a time on the indexer's
         * threads. [callback] hears each image's outcome (1 hashed, 0 not). Returns the groups.
         */
        @JvmStatic
        suspend fun buildIndex(
            indexer: ImageIndexer,
            root: String,
            scope: CoroutineScope?,
            callback: AttestationCallback?
        ): List<CacheGroup> = coroutineScope {
            val snapshot = CacheSnapshot(null)
            indexer.listImageFiles(root).map { record ->
                (scope ?: this).async(indexer.dispatcher) {
                    /**
                     * Files without a positive capture time fall back to their modification time,
                     * so every entry has a timestamp for isSimilar.
                     */
                    val taken = if (record.dateTaken > 0L) record.dateTaken else record.dateModified
                    val entry = CacheEntry(record.name, record.size, record.path, record.dateModified,
                        record.mimeType, record.mediaType, taken, 0)
                    PhashGroupTask(indexer, entry, snapshot).run()
                    /**
                     * The status reflects whether the task filled entry.data: 1 when it did, 0
                     * when it did not.
                     */
                    indexer.lock.withLock { callback?.onStatus(if (entry.data != null) 1 else 0) }
                }
            }.awaitAll()
            snapshot.groups
        }

        // Hashes are compared by Hamming distance; the allowed distance shrinks as the time gap grows.
        fun isSimilar(l: HandlerContinuation, r: HandlerContinuation): Boolean {
            // Entries 90 seconds or more apart (by millisecond timestamps) are never similar.
            // Missing or differently sized data also fails.
            val dt = abs(l.timestamp - r.timestamp)
            if (dt >= 90000) return false
            val a = l.data
            val b = r.data
            if (a == null || b == null || a.size != b.size) return false
            var d = 0
            for (i in a.indices) {
                d += Integer.bitCount((a[i].toInt() xor b[i].toInt()) and 255)
            }
            // Example: a gap of 1500 ms allows at most 20 differing bits, while a gap of 5000 ms
            // allows only 16.
            val th = when {
                dt < 1000L -> 24
                dt < 2000L -> 20
                dt < 3000L -> 18
                else -> 16
            }
            return d <= th
        }

        /**
         * Stores in e.variance the integer variance of a Laplacian-filtered grayscale copy; higher
         * values mean more edge detail. Here w holds the height and h the width. Null, recycled or
         * empty bitmaps leave variance unchanged.
         */
        fun measureVariance(e: HandlerContinuation) {
            val bitmap: Bitmap? = e.bitmap
            if (bitmap == null || bitmap.isRecycled) return
            var w = bitmap.height
            var h = bitmap.width
            if (w <= 0 || h <= 0) return
            var tmp: Bitmap? = null
            try {
                var src: Bitmap = bitmap
                // Downscales only when both sides exceed 8, so the shorter side becomes about 8
                // pixels. Example: a 400×200 bitmap gives s = max(0.02, 0.04) = 0.04, which yields
                // 16×8.
                if (w > 8 && h > 8) {
                    val s = maxOf(8f / h, 8f / w)
                    val m = Matrix().apply { setScale(s, s) }
                    val scaled = Bitmap.createBitmap(bitmap, 0, 0, h, w, m, false)
                    tmp = scaled
                    src = scaled
                }
                if (src.isRecycled) return
                h = src.width
                w = src.height
                if (h <= 0 || w <= 0) return
                val lap = intArrayOf(0, 1, 0, 1, -4, 1, 0, 1, 0)
                val gray = DoubleArray(h * w)
                for (y in 0 until w) {
                    for (x in 0 until h) {
                        val c = src.getPixel(x, y)
                        gray[y * h + x] =
                            ((c shr 16 and 255) * .299) + ((c shr 8 and 255) * .587) + ((c and 255) * .114)
                    }
                }
                // Only interior pixels get a Laplacian value. Border cells stay 0 and still count
                // in the mean and variance. For an image 2 pixels or less on a side, every cell is
                // 0 and the variance is 0.
                val lapImg = DoubleArray(h * w)
                for (y in 1 until w - 1) {
                    for (x in 1 until h - 1) {
                        var sum = 0.0
                        var i = 0
                        for (ky in -1..1) {
                            for (kx in -1..1) {
                                sum += lap[i++] * gray[(y + ky) * h + x + kx]
                            }
                        }
                        lapImg[y * h + x] = sum
                    }
                }
                if (lapImg.isEmpty()) return
                val mean = lapImg.sum() / lapImg.size
                var v = 0.0
                for (value in lapImg) v += (value - mean) * (value - mean)
                e.variance = (v / lapImg.size).toInt()
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // Recycles only the temporary scaled bitmap and never the caller's.
                tmp?.let {
                    if (it != bitmap) {
                        try {
                            if (!it.isRecycled) it.recycle()
                        } catch (ignored: Exception) {}
                    }
                }
            }
        }

        /**
         * Decodes the file at a reduced size, aiming for sides near 128 pixels. It then applies
         * EXIF rotation and returns null when the file is unreadable, has no bounds, cannot be
         * decoded, or runs out of memory.
         */
        fun decodeScaled(f: File): Bitmap? {
            if (!f.exists() || !f.canRead()) return null
            // First pass reads only the dimensions, without allocating pixels.
            val opt = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            try {
                BitmapFactory.decodeFile(f.absolutePath, opt)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            val h = opt.outHeight
            val w = opt.outWidth
            if (h <= 0 || w <= 0) return null
            // The sample size is the largest of the rounded side-to-128 ratios and 1. For example,
            // a 1024×512 image has ratios 8 and 4. Images no larger than 128 on both sides decode
            // at full size.
            opt.inSampleSize = if (h <= 128 && w <= 128) {
                1
            } else {
                max(
                    roundUp(h / 128f),
                    max(roundUp(w / 128f), 1)
                )
            }
            opt.inJustDecodeBounds = false
            // RGB_565 stores 2 bytes per pixel instead of 4, at the cost of alpha and colour
            // depth.
            opt.inPreferredConfig = Bitmap.Config.RGB_565

            var bmp: Bitmap? = null
            var result: Bitmap? = null
            try {
                bmp = BitmapFactory.decodeFile(f.absolutePath, opt)
                if (bmp == null || bmp.isRecycled) return null

                // When the orientation is absent it defaults to 1, and on an IOException it
                // becomes 0. Both of these leave the bitmap unrotated.
                val ori = try {
                    val exif = ExifInterface(f.absolutePath)
                    exif.getAttributeInt(AttestationHelper.decode(""), 1)
                } catch (e: IOException) {
                    0
                }

                // Only values 3, 6 and 8 rotate, by 180°, 90° and 270° respectively. Each
                // translation moves the rotated image back into positive coordinates; for example,
                // 90° maps x to −y, so it shifts right by the height.
                if (ori == 3 || ori == 6 || ori == 8) {
                    val m = Matrix()
                    val cx = bmp.width.toFloat()
                    val cy = bmp.height.toFloat()
                    when (ori) {
                        3 -> {
                            m.postRotate(180f)
                            m.postTranslate(cx, cy)
                        }
                        6 -> {
                            m.postRotate(90f)
                            m.postTranslate(cy, 0f)
                        }
                        8 -> {
                            m.postRotate(270f)
                            m.postTranslate(0f, cx)
                        }
                    }
                    try {
                        // On success result differs from bmp, so the finally block recycles the
                        // unrotated decode.
                        result = bmp.run { Bitmap.createBitmap(this, 0, 0, width, height, m, false) }
                        return result
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return bmp
                }
                result = bmp
                return bmp
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                // The decoded bitmap is released unless it is the one handed back.
                if (bmp != null && bmp != result) {
                    try {
                        if (!bmp.isRecycled) bmp.recycle()
                    } catch (ignored: Exception) {}
                }
            }
        }
    }
}
