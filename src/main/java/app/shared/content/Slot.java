package app.shared.content;

// Abstract base representing a slot that may hold a value for a key.
public abstract class Slot {

    public abstract Object get();

    public abstract boolean contains(Box<?> key);
}
