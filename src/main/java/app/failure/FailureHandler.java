package app.failure;

/** Handles a failure: returns a value in its place, or throws it on. */
public interface FailureHandler<T> {
    Object rethrow(FailureException exception) throws FailureException;
}
