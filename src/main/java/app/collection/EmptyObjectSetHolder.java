package app.collection;

public final class EmptyObjectSetHolder {

    public static final EmptyObjectSet<Object> EMPTY_OBJECT_SET = new EmptyObjectSet<>(0);
}
