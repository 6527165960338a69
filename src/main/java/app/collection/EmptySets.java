package app.collection;

public final class EmptySets {

    public static final int ZERO;

    static {
        ZERO = 0;
        new ArraySetBase<>(0);
    }

    public static <E> ArraySetBase<E> emptySet() {
        return new ArraySetBase<>(null);
    }
}
