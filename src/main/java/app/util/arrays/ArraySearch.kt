package app.util.arrays

object ArraySearch {
    val EMPTY_LONG_ARRAY = LongArray(0)
    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any?>(0)
    val EMPTY_INT_ARRAY = IntArray(0)

    // Returns the index of key, or the inverted insertion point when it is absent
    @JvmStatic
    fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            when {
                array[mid] < key -> lo = mid + 1
                array[mid] > key -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }

    // Returns the index of key, or the inverted insertion point when it is absent
    @JvmStatic
    fun binarySearchInt(size: Int, key: Int, array: IntArray): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            when {
                array[mid] < key -> lo = mid + 1
                array[mid] > key -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }
}
