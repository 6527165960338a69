/*
 * Holds a zero constant; emptySet returns a new ArraySet on each call.
 */
package app.collection;

import androidx.collection.ArraySet;

public final class EmptySets {

    public static final int ZERO;

    static {
        ZERO = 0;
        new ArraySet<>(0);
    }

    public static <E> ArraySet<E> emptySet() {
        return new ArraySet<>((ArraySet<E>) null);
    }
}
