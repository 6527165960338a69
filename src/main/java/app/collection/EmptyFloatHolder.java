/*
 * Builds a zero-capacity EmptyHashTable as a local while the class loads, then exposes a shared
 * zero-length float array.
 */
package app.collection;

import kotlin.collections.ArraysKt;

public final class EmptyFloatHolder {

    public static final float[] EMPTY_FLOATS;

    static {
        // Builds a table sized for zero elements.
        HashTableBase table = new EmptyHashTable();
        // capacityFor(0) is 0 + (0 - 1) / 7, and integer division truncates -1 / 7 to 0, so
        // capacity becomes 0.
        int minCapacity = HashCapacity.capacityFor(0);
        int capacity;
        if (minCapacity > 0) {
            capacity = Math.max(7, HashCapacity.lowBitMask(minCapacity));
        } else {
            capacity = 0;
        }
        table.capacity = capacity;
        long[] control;
        if (capacity == 0) {
            control = HashCapacity.EMPTY_GROUP;
        } else {
            control = new long[(capacity + 15 & ~7) >> 3];
            ArraysKt.fill(control, 0x8080808080808080L, 0, control.length);
        }
        table.control = control;
        final int tailIdx = capacity >> 3;
        final long tailVal = control[tailIdx];
        final long mask = 255L << ((capacity & 7) << 3);
        // Sets the byte at index capacity to 0xFF; with capacity 0 that is the low byte of
        // control[0].
        control[tailIdx] = (tailVal & ~mask) | mask;
        table.elements = new float[capacity];
        EMPTY_FLOATS = new float[0];
    }
}
