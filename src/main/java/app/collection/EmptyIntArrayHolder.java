package app.collection;

import androidx.collection.MutableIntSet;

/**
 * Holds the shared zero-length int array.
 */
public final class EmptyIntArrayHolder {

    public static final int[] EMPTY_INTS;

    static {
        new MutableIntSet(0);
        EMPTY_INTS = new int[0];
    }
}
