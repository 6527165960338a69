package app.collection;

/**
 * Storage of the copied object-keyed hash table (androidx.collection's ObjectFloatMap layout, under
 * the names the copy uses): the capacity mask, the control bytes, the keys and their float values.
 */
public abstract class ObjectSetBase<K> {
    public int capacity;
    public long[] control = HashCapacity.EMPTY_GROUP;
    public Object[] keys = new Object[0];
    public float[] hashes = new float[0];
    public int size;

    public final int getSize() {
        return size;
    }

    public final boolean isEmpty() {
        return size == 0;
    }
}
