package app.collection;

public final class ZeroIntHolder {

    public static final int ZERO;

    static {
        ZERO = 0;
        new SparseTable<>(0);
    }
}
