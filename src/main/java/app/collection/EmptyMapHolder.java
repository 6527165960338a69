package app.collection;

import androidx.collection.SimpleArrayMap;

/**
 * Provides shared empty collection instances.
 */
public final class EmptyMapHolder {

    public static final SimpleArrayMap EMPTY_MAP = new SimpleArrayMap<>(0);

}
