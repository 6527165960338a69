/*
 * Checked exception carrying a message, declared by EventDispatcher.dispatch.
 */
package app.referrer;

public final class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
