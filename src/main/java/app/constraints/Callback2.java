package app.constraints;

/** Single-method generic callback. */
public interface Callback2<T> {
    void onResult(T t);
}
