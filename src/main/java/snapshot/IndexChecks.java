/*
 * Bounds check that throws unless 0 <= i < i2; lock is a shared monitor object.
 */
package snapshot;

public final class IndexChecks {
    public static final Object lock = new Object();

    public static final void checkIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException("index (" + i + ") is out of bound of [0, " + i2 + ")");
        }
    }
}
