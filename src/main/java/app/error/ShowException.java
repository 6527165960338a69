/*
 * Checked exception that carries only a message string, with no cause.
 */
package app.error;

public final class ShowException extends Exception {
    public ShowException(String s) { super(s); }
}
