package app.collection;

/**
 * Sparse array: int keys in ascending order ({@link #hashes}) with their values ({@link #keys});
 * a removed value is left as {@link Tombstones#TOMBSTONE} and squeezed out by
 * {@link Tombstones#compact} before the next positional read.
 */
public class IndexedCollection<E> {
    public int[] hashes;
    public Object[] keys;
    public int count;
    public boolean hasTombstones;

    public IndexedCollection(int initialCapacity) {
        hashes = new int[Math.max(initialCapacity, 0)];
        keys = new Object[Math.max(initialCapacity, 0)];
    }

    /** Number of values held (removed ones not counted). */
    public int size() {
        if (hasTombstones) Tombstones.compact(this);
        return count;
    }

    /** The value at position {@code index} in key order. */
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (hasTombstones) Tombstones.compact(this);
        return (E) keys[index];
    }

    /** Marks the value of {@code key} removed, if the key is present. */
    public void remove(int key) {
        int i = app.util.arrays.ArraySearch.binarySearchInt(count, key, hashes);
        if (i >= 0 && keys[i] != Tombstones.TOMBSTONE) {
            keys[i] = Tombstones.TOMBSTONE;
            hasTombstones = true;
        }
    }
}
