package app.collection;

/**
 * Storage of the copied long hash set (androidx.collection's LongSet layout, under the names the
 * copy uses): the capacity mask, the control bytes of each slot and the elements.
 */
public abstract class LongSetBase {
    public int capacity;
    public long[] control = HashCapacity.EMPTY_GROUP;
    public long[] slots = new long[0];
    public int size;

    public final int getSize() {
        return size;
    }

    public final boolean isEmpty() {
        return size == 0;
    }
}
