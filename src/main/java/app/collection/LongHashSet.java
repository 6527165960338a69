/*
 * Set of longs using open addressing, whose slot states are control bytes packed eight to a long.
 * allocate sizes the slot and control arrays and resets growthLeft. findIndex probes those bytes
 * group by group for the first one with its high bit set and low bit clear. Every byte starts as
 * 0x80, which matches, while the byte at index capacity is set to 0xFF, whose low bit is set, so
 * findIndex never returns it.
 */
package app.collection;

import kotlin.collections.ArraysKt;
import app.util.arrays.Preconditions;

public final class LongHashSet extends LongSetBase {

    public int growthLeft;

    public LongHashSet(int minimumCapacity) {
        if (minimumCapacity < 0) {
            Preconditions.fail("Capacity must be a positive value.");
            // If fail returns, throw null still raises NullPointerException, so construction never
            // goes past a negative capacity.
            throw null;
        }
        allocate(HashCapacity.capacityFor(minimumCapacity));
    }

    /**
     * capacity is 0 or 2^k - 1, so it serves as the index mask; the loop has no exit other than
     * finding a matching byte.
     */
    public int findIndex(int hash) {
        final int mask = capacity;
        int index = hash & mask;
        int probeOffset = 0;

        while (true) {
            final long[] ctrl = control;
            final int cellIndex = index >> 3;
            // Index 10 gives cellIndex 1 and bitOffset 16, so the window starts at byte 2 of word
            // 1.
            final int bitOffset = (index & 7) << 3;

            final long data = ctrl[cellIndex];
            final long shifted = data >>> bitOffset;
            // The mask zeroes the next word when bitOffset is 0, as a shift by 64 leaves it unchanged.
            final long rolled = shifted | ((ctrl[cellIndex + 1] << (64 - bitOffset)) & (-(long) bitOffset >> 63));

            // Selects bytes whose high bit is set and low bit is clear.
            final long match = rolled & (~rolled << 7) & 0x8080808080808080L;

            if (match != 0L) {
                int slotIndex = Long.numberOfTrailingZeros(match) >> 3;
                // Wraps past the end: with capacity 7, index 5 and a match in byte 3 give slot 8 &
                // 7 = 0.
                return (index + slotIndex) & mask;
            }

            probeOffset += 8;
            // Offsets grow by 8 each round, so the start moves by 8, then 16, then 24 positions.
            index = (index + probeOffset) & mask;
        }
    }

    public void allocate(int capacity) {
        // Rounds up to a power of two minus one, at least 7, so a request of 6 becomes
        // lowBitMask(6) = 7.
        this.capacity = (capacity > 0)
                ? Math.max(7, HashCapacity.lowBitMask(capacity))
                : 0;

        if (this.capacity == 0) {
            this.control = HashCapacity.EMPTY_GROUP;
        } else {
            // Capacity 7 gives (22 & ~7) >> 3 = 2 words, which keeps ctrl[cellIndex + 1] in range
            // for any index up to capacity.
            this.control = new long[(this.capacity + 15 & ~7) >> 3];
            ArraysKt.fill(this.control, 0x8080808080808080L, 0, this.control.length);
        }

        final int tailIdx = this.capacity >> 3;
        final long tailVal = control[tailIdx];
        long mask = 255L << ((this.capacity & 7) << 3);
        control[tailIdx] = (tailVal & ~mask) | mask;
        // maxLoad(7) is 6, so a fresh set of capacity 7 takes six entries before growthLeft
        // reaches 0.
        growthLeft = (HashCapacity.maxLoad(this.capacity) - size);
        this.slots = new long[this.capacity];
    }


}
