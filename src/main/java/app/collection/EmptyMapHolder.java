package app.collection;

/**
 * Provides shared empty collection instances.
 */
public final class EmptyMapHolder {

    public static final EmptyArrayMap EMPTY_MAP = new EmptyArrayMap<>(0);

}
