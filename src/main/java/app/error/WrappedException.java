/*
 * Checked exception that carries a message together with an underlying cause.
 */
package app.error;

public final class WrappedException extends Exception {
    public WrappedException(String s, Throwable t) { super(s, t); }
}
