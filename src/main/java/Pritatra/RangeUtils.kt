/*
 * Static helpers held in a companion object. They pack two 32-bit values into one Long, with the
 * first value in the high half, and check indices, throwing IndexOutOfBoundsException or
 * IllegalArgumentException. They also make a read-only map copy and act as factories for the class
 * and for an attestor. The fields instance, enabled and uiModeManager are mutable and shared
 * across the whole process.
 */
package Pritatra

import app.util.arrays.Preconditions


import attest.FireTvAttestor

import android.app.UiModeManager
import android.content.Context

import java.util.Collections
import java.util.LinkedHashMap

class RangeUtils {
    companion object {

        // Converts a packed pair of ints into a packed pair of floats.
        @JvmStatic
        fun unpackPair(value : Long) = packFloats((value shr 32).toInt().toFloat(), (value and 0xffffffffL).toInt().toFloat())

        /**
         * Valid indices run from 0 until size.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index !in 0..<size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun getFiveBits(temp: Int, make: Int) = (temp shr make) and 0x1f

        @JvmField
        var instance: RangeUtils? = null

        /**
         * Accepts size itself as an exclusive end, so size 3 allows 0 through 3.
         */
        @JvmStatic
        fun checkBounds(toIndex: Int, size: Int) {
            if (toIndex !in 0..size) {
                throw IndexOutOfBoundsException("index: $toIndex, size: $size")
            }
        }

        /**
         * Volatile, so a write is seen by other threads without locking.
         */
        @Volatile
        @JvmField
        var enabled = true

        // Reads the bits of value as an unsigned 64-bit number.
        @JvmStatic
        fun toDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 0x7ffL).toDouble()

        @JvmField
        var uiModeManager: UiModeManager? = null

        @JvmStatic
        fun isSameInt(i: Int, other: Int): Boolean {
            return i == other
        }

        // True when both packed halves, ignoring their sign bits, hold the unspecified marker.
        @JvmStatic
        fun isUnspecified(value: Long): Boolean = (value and 0x7fff_ffff_7fff_ffffL) == 0x7fc0_0000_7fc0_0000L

        /**
         * Copying into a LinkedHashMap first keeps insertion order and stops later changes to map
         * from showing through the read-only view.
         */
        @JvmStatic
        fun unmodifiableCopy(map: Map<Any?, Any?>): Map<Any?, Any?> =
            Collections.unmodifiableMap(LinkedHashMap(map))

        /**
         * Each call returns a new instance and leaves instance unchanged.
         */
        @JvmStatic
        fun create(): RangeUtils {
            Preconditions.checkNotEmpty("Tradplus", "Name is null or empty")
            Preconditions.checkNotEmpty("40.16.4.0.1", "Version is null or empty")
            return RangeUtils()
        }

        /**
         * The mask stops a negative v2 from sign-extending over v1: packInts(1, -1) is
         * 0x00000001FFFFFFFF, not -1.
         */
        @JvmStatic
        fun packInts(v1: Int, v2: Int): Long {
            val v1Long = v1.toLong()
            val v2Long = v2.toLong()
            return (v1Long shl 32) or (v2Long and 0xFFFFFFFF)
        }

        @JvmStatic
        fun isEqualInt(a : Int, b : Int): Boolean {
            return a == b
        }

        /**
         * Only negative values are rejected, so a start greater than endExclusive still packs;
         * packRange(2, 5) gives 0x0000000200000005.
         */
        @JvmStatic
        fun packRange(start: Int, endExclusive: Int): Long {
            require(start >= 0) {
                "start cannot be negative. [start: $start, end: $endExclusive]"
            }
            require(endExclusive >= 0) {
                "end cannot be negative. [start: $start, end: $endExclusive]"
            }
            return packInts(start, endExclusive)
        }

        /**
         * Bounds are checked before order: (-1, 2, 5) throws IndexOutOfBoundsException, while (4,
         * 2, 5) passes the bounds check and throws IllegalArgumentException.
         */
        @JvmStatic
        fun checkSubRange(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }

            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * Packs the raw bits, so NaN payloads and signed zero are kept exactly.
         */
        @JvmStatic
        fun packFloatPair(
            first: Float,
            second: Float
        ): Long = packInts(first.toRawBits(), second.toRawBits())

        /**
         * Returns null for a null name, a null context, any name other than the one matched, or an
         * exception thrown during construction; only an exact name match builds an attestor.
         */
        @JvmStatic
        fun createAttestor(context: Context?, nameStr: String?): FireTvAttestor? {
            if (nameStr == null) {
                return null
            } else {
                if (context == null) {
                    return null
                }
                try {
                    if ("FireTVFOSDAT".equals(nameStr)) {
                        return FireTvAttestor(context)
                    } else {
                        return null
                    }
                } catch (e: Exception) {
                    val message = "Error creating attestation mechanism: " + nameStr
                    return null
                }
            }
        }
    }
}
