package app.collection;

/**
 * Holds the shared zero-length long array.
 */
public final class EmptyLongHolder {

    public static final long[] EMPTY_LONGS;

    static {
        new LongHashSet(0);
        EMPTY_LONGS = new long[0];
    }

}
