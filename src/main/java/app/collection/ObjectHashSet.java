/*
 * Object set using the same open addressing with packed control bytes as LongHashSet, with keys in
 * an Object array and a parallel float array named hashes. allocate sizes all three arrays and
 * sets growthLeft, findIndex probes the control bytes for the first byte with high bit set and low
 * bit clear, and clear returns the table to its freshly allocated state without shrinking it.
 */
package app.collection;

import kotlin.collections.ArraysKt;

public final class ObjectHashSet<K> extends ObjectSetBase<K> {

    public int growthLeft;

    public ObjectHashSet() {
        // capacityFor(6) is 6 + 5 / 7 = 6, which allocate rounds to capacity 7 with maxLoad 6.
        allocate(HashCapacity.capacityFor(6));
    }
    public int findIndex(int hash) {
        final int mask = capacity;
        int index = hash & mask;
        int probeOffset = 0;

        while (true) {
            final long[] ctrl = control;
            final int cellIndex = index >> 3;
            final int bitOffset = (index & 7) << 3;

            final long data = ctrl[cellIndex];
            final long shifted = data >>> bitOffset;
            // The mask zeroes the next word when bitOffset is 0, as a shift by 64 leaves it unchanged.
            final long rolled = shifted | ((ctrl[cellIndex + 1] << (64 - bitOffset)) & (-(long) bitOffset >> 63));

            // Selects bytes whose high bit is set and low bit is clear.
            final long match = rolled & (~rolled << 7) & 0x8080808080808080L;

            if (match != 0L) {
                int slotIndex = Long.numberOfTrailingZeros(match) >> 3;
                return (index + slotIndex) & mask;
            }

            probeOffset += 8;
            index = (index + probeOffset) & mask;
        }
    }
    public void allocate(int capacity) {
        this.capacity = (capacity > 0)
                ? Math.max(7, HashCapacity.lowBitMask(capacity))
                : 0;

        if (this.capacity == 0) {
            this.control = HashCapacity.EMPTY_GROUP;
        } else {
            this.control = new long[(this.capacity + 15 & ~7) >> 3];
            ArraysKt.fill(this.control, 0x8080808080808080L, 0, this.control.length);
        }

        final int tailIdx = this.capacity >> 3;
        final long tailVal = control[tailIdx];
        long mask = 255L << ((this.capacity & 7) << 3);
        control[tailIdx] = (tailVal & ~mask) | mask;
        growthLeft = (HashCapacity.maxLoad(this.capacity) - size);
        // Both arrays have one entry per slot, indexed by the slot findIndex returns.
        this.keys = new Object[this.capacity];
        this.hashes = new float[this.capacity];
    }

    public void clear() {
        this.size = 0;
        // The shared EMPTY_GROUP array is left unwritten when the set has capacity 0.
        if (control != HashCapacity.EMPTY_GROUP) {
            ArraysKt.fill(control, 0x8080808080808080L, 0, control.length);
            final int tailIdx = capacity >> 3;
            final long tailVal = control[tailIdx];
            final long mask = 255L << ((capacity & 7) << 3);
            control[tailIdx] = (tailVal & ~mask) | mask;
        }
        // Nulls every key so the set holds no references; the hashes array keeps its old values.
        ArraysKt.fill(keys, null, 0, capacity);
        // With size already 0, growthLeft returns to maxLoad(capacity), for example 6 for capacity
        // 7.
        growthLeft = HashCapacity.maxLoad(capacity) - size;
    }
}
