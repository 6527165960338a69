package app.collection;

/**
 * Holds the shared zero-length int array.
 */
public final class EmptyIntArrayHolder {

    public static final int[] EMPTY_INTS;

    static {
        new IntSparseArray(0);
        EMPTY_INTS = new int[0];
    }
}
