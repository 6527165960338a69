package app.failure;

/** A failure that a FailureHandler is given to handle or pass on. */
public class FailureException extends Exception {
    public FailureException(String message, Throwable cause) {
        super(message, cause);
    }

    public FailureException(Throwable cause) {
        super(cause);
    }
}
