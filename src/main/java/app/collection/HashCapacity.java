package app.collection;

import androidx.collection.MutableScatterMap;

/**
 * Computes capacity and load-factor related metadata for hash containers.
 */
public final class HashCapacity {
    public static final long[] EMPTY_GROUP = new long[] {-9187201950435737345L, -1L};

    static {
        new MutableScatterMap<>(0);
    }

    /** Returns the next capacity when growing a container. */
    public static int growth(int capacity) {
        if (capacity == 0) return 6;
        return capacity * 2 + 1;
    }

    /** Returns the capacity rounded up to the nearest power of two minus one. */
    public static int lowBitMask(int capacity) {
        return (capacity > 0) ? (0xFFFFFFFF >>> Integer.numberOfLeadingZeros(capacity)) : 0;
    }

    /** Computes maximum number of elements a capacity permits before resizing. */
    public static int maxLoad(int capacity) {
        if (capacity == 7) return 6;
        return capacity - (capacity / 8);
    }

    /** Returns the capacity needed to hold the given number of elements. */
    public static int capacityFor(int minCapacity) {
        if (minCapacity == 7) return 8;
        return minCapacity + (minCapacity - 1) / 7;
    }
}
