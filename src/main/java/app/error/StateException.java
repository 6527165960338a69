/*
 * Checked exception that carries only a message string, with no cause.
 */
package app.error;

public final class StateException extends Exception {
    public StateException(String s) { super(s); }
}
