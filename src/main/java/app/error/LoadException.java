/*
 * Checked exception that carries only a message string, with no cause.
 */
package app.error;

public final class LoadException extends Exception {
    public LoadException(String s) { super(s); }
}
