/*
 * Computes a 64-bit perceptual hash for one cached image and places the image among the similarity
 * groups of a shared snapshot. run decodes the image, shrinks it to 16x16 and hashes it with
 * computeHash. Then, holding the indexer's lock, it calls placeInGroups, which changes the
 * snapshot's group list and its list of ungrouped entries. A non-empty result is a new copy of
 * every group and means a group changed; an empty result means there was no hash or no match.
 */
package solreTo

import android.graphics.Bitmap
import app.braleria.ui.ScanItemComparator
import java.io.File
import java.util.UUID

class PhashGroupTask(
  private val index: ImageIndexer,
  private val image: CacheEntry,
  private val groups: CacheSnapshot,
) {

  fun run(): List<CacheGroup> {
    var scaled: Bitmap? = null
    var bmp: Bitmap? = null
    try {
      bmp = ImageIndexer.decodeScaled(File(image.path))
      image.bitmap = bmp
      if (bmp != null && !bmp.isRecycled) {
        // The fixed 16x16 size is required, because computeHash indexes gray by y * 16 and runs
        // every DCT loop to 16, so any other size would misread pixels.
        scaled = Bitmap.createScaledBitmap(bmp, 16, 16, false)
        if (scaled != null && !scaled.isRecycled) {
          image.data = computeHash(scaled)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } catch (e: OutOfMemoryError) {
      e.printStackTrace()
    } finally {
      try {
        // The decoded bmp stays on image.bitmap and is not recycled here, and scaled is skipped
        // when createScaledBitmap returned the source bitmap itself.
        if (scaled != null && scaled != bmp && !scaled.isRecycled) {
          scaled.recycle()
        }
      } catch (e: Exception) {
        // a failed recycle is ignored
      }
    }

    // A missing hash means decoding or hashing failed, so the image joins no group and nothing is
    // reported.
    if (image.data == null) return emptyList()

    // placeInGroups changes the shared snapshot lists, so the whole placement runs under the
    // indexer's lock.
    index.lock.lock()
    try {
      return placeInGroups()
    } finally {
      index.lock.unlock()
    }
  }

  /**
   * Perceptual hash: grayscale pixels, a 16x16 DCT, then one bit for each of the
   * first 64 coefficients that lies above the mean of coefficients 1..63.
   */
  private fun computeHash(pixels: Bitmap): ByteArray {
    val width = pixels.getWidth()
    val height = pixels.getHeight()
    val gray = IntArray(width * height)
    for (y in 0..<height) {
      for (x in 0..<width) {
        val pixel = pixels.getPixel(x, y)
        val b = pixel and 0xff
        val g = pixel shr 8 and 0xff
        val r = pixel shr 16 and 0xff
        // Example: pixel 0xFFFF8040 gives b 64, g 128 and r 255, so gray is 7.04 + 75.52 + 76.5 =
        // 159.06, truncated to 159.
        gray[y * width + x] = (b * 0.11 + g * 0.59 + r * 0.3).toInt()
      }
    }
    val cosTable = index.cosTable
    val scaleFactors = index.scaleFactors
    val dct = DoubleArray(256)
    for (i in 0..<16) {
      val cosX = cosTable[i]
      for (j in 0..<16) {
        val cosY = cosTable[j]
        var sum = 0.0
        for (y in 0..<16) {
          val cy = cosX[y]
          val off = y * 16
          for (x in 0..<16) {
            sum += cy * cosY[x] * gray[off + x]
          }
        }
        // Each coefficient sums cosTable[i][y] * cosTable[j][x] * gray over all 256 pixels, then
        // applies both scale factors divided by 4.
        dct[i * 16 + j] = sum * (scaleFactors[i] * scaleFactors[j] / 4)
      }
    }
    var mean = 0.0
    for (i in 1..<64) {
      mean += dct[i]
    }
    mean /= 63
    val hash = ByteArray(8)
    for (i in 0..<64) {
      if (dct[i] > mean) {
        // Bits are packed most significant first, so coefficient 10 sets byte 1 with mask 1 shl 5,
        // which is 0x20.
        hash[i / 8] = (hash[i / 8].toInt() or (1 shl (7 - i % 8))).toByte()
      }
    }
    return hash
  }

  /**
   * Adds the image to a group holding a similar entry, or builds a new group from
   * similar ungrouped entries. Returns copies of all groups if a group changed,
   * otherwise keeps the image as ungrouped and returns an empty list.
   */
  private fun placeInGroups(): List<CacheGroup> {
    val groups = this.groups.groups
    val snapshotEntries = this.groups.entries
    var found = false

    // Only the first similar member of the first matching group counts, and the image joins that
    // one group.
    for (group in groups) {
      val groupEntries = group.entries
      for (it in groupEntries) {
        if (ImageIndexer.isSimilar(it, image)) {
          // Variance is measured only when it is negative and only when the entry enters a group.
          if (image.variance < 0) {
            ImageIndexer.measureVariance(image)
          }
          groupEntries.add(image)
          found = true
          if (groupEntries.size > 1) {
            groupEntries.sortWith(ScanItemComparator(1))
          }
          break
        }
      }
      if (found) {
        break
      }
    }

    if (!found) {
      var pending: MutableList<CacheEntry?>? = null
      var similarGroup: CacheGroup? = null
      // Every similar ungrouped entry moves into one new group, and the moved entries are removed
      // after the loop so the list is not changed while it is being iterated.
      for (it in snapshotEntries) {
        if (ImageIndexer.isSimilar(it, image)) {
          if (similarGroup == null) {
            similarGroup = CacheGroup(UUID.randomUUID().toString())
          }
          if (it.variance < 0) {
            ImageIndexer.measureVariance(it)
          }
          similarGroup.entries.add(it!!)
          if (pending == null) {
            pending = ArrayList<CacheEntry?>()
          }
          pending.add(it)
        }
      }
      if (!pending.isNullOrEmpty()) {
        snapshotEntries.removeAll(pending)
      }
      if (similarGroup != null) {
        if (image.variance < 0) {
          ImageIndexer.measureVariance(image)
        }
        similarGroup.entries.add(image)
        if (similarGroup.entries.size > 1) {
          similarGroup.entries.sortWith(EntryComparator(0))
        }
        // The new group goes in at the front and is then reordered by GroupComparator when other
        // groups exist.
        groups.add(0, similarGroup)
        found = true
        if (groups.size > 1) {
          groups.sortWith(GroupComparator<CacheGroup>())
        }
      }
    }

    if (!found) {
      // With no similar entry anywhere, the image waits among the ungrouped entries for later
      // images to match it.
      snapshotEntries.add(image)
      return emptyList()
    }

    // Each copy gets a new entries list built from the group's entries, while uniqueEntries stays
    // shared with the snapshot group.
    val result = ArrayList<CacheGroup>(groups.size)
    for (group in groups) {
      val clone = CacheGroup(group.key)
      clone.entries = group.entries.toMutableList()
      clone.uniqueEntries = group.uniqueEntries
      result.add(clone)
    }
    return result
  }
}
