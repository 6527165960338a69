/*
 * Exposes the constant ZERO and makes EmptyIntArrayHolder load first.
 */
package app.collection;

public final class ZeroHolder {

    public static final int ZERO;

    static {
        ZERO = 0;
        // Triggers initialization of EmptyIntArrayHolder.
        int[] ints = EmptyIntArrayHolder.EMPTY_INTS;
    }
}
