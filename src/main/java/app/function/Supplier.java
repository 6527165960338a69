/*
 * Single-method interface whose get() returns a value of type T.
 */
package app.function;

public interface Supplier<T> {
    T get();
}
