package app.shared.content;

// Slot that holds no value.
public final class EmptyState extends Slot {
    public static final EmptyState INSTANCE = new EmptyState();

    @Override
    public final Object get() {
        throw new IllegalStateException("");
    }

    @Override
    public final boolean contains(Box<?> key) {
        return false;
    }
}
