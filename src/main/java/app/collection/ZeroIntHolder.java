/*
 * Exposes ZERO and builds a zero-capacity SparseArrayCompat while the class loads.
 */
package app.collection;

import androidx.collection.SparseArrayCompat;

public final class ZeroIntHolder {

    public static final int ZERO;

    static {
        ZERO = 0;
        new SparseArrayCompat<>(0);
    }
}
