/*
 * Shares one MutableScatterSet created with zero initial capacity.
 */
package app.collection;

import androidx.collection.MutableScatterSet;

public final class EmptyObjectSetHolder {

    public static final MutableScatterSet<Object> EMPTY_OBJECT_SET = new MutableScatterSet<>(0);
}
