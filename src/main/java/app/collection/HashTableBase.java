package app.collection;

/**
 * Storage of the copied float hash set (androidx.collection's FloatSet layout, under the names the
 * copy uses): the capacity mask, the control bytes of each slot and the elements.
 */
public abstract class HashTableBase {
    public int capacity;
    public long[] control = HashCapacity.EMPTY_GROUP;
    public float[] elements = new float[0];
    public int size;
}
