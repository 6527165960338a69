/*
 * A `FailureHandler` whose `rethrow` throws the given exception unchanged and never returns
 * normally.
 */
package app.error2;

import app.failure.FailureException;
import app.failure.FailureHandler;

public final class ThrowingCallback<T> implements FailureHandler<T> {

    @Override
    public final Object rethrow(FailureException exception) throws FailureException {
        throw exception;
    }
}
