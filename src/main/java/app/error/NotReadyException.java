/*
 * Checked exception that carries only a message string, with no cause.
 */
package app.error;

public final class NotReadyException extends Exception {
    public NotReadyException(String s) { super(s); }
}
