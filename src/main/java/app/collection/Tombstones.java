package app.collection;

/**
 * Holds sentinel markers and compacts removed entries.
 */
public final class Tombstones {

    public static final Object SENTINEL = new Object();
    public static final Object TOMBSTONE = new Object();

    /** Removes tombstone markers by compacting elements while preserving order. */
    public static void compact(IndexedCollection collection) {
        int length = collection.count;
        int[] hashes = collection.hashes;
        Object[] keys = collection.keys;
        int writeIndex = 0;

        for (int readIndex = 0; readIndex < length; ++readIndex) {
            Object key = keys[readIndex];
            if (key != TOMBSTONE) {
                if (readIndex != writeIndex) {
                    hashes[writeIndex] = hashes[readIndex];
                    keys[writeIndex] = key;
                    keys[readIndex] = null;
                }
                writeIndex++;
            }
        }

        // Reset tracking variables after compaction
        collection.hasTombstones = false;
        collection.count = writeIndex;
    }
}
