package calsaRel;

import kotlin.coroutines.Continuation;
import sdk.config.ChoiceListener;
import kotlin.Result;
import outcome.IllegalItemException;

// Resumes a continuation with the value of a successful result, or null on failure.
public final class ResultSink<Ad> {

    public final Continuation continuation;

    public ResultSink(Continuation continuation2) {
        this.continuation = continuation2;
    }

    public final void resume(sdk.config.Result<? extends ChoiceListener> result) {
        if (result instanceof sdk.config.Result.Success) {
            Result.Companion resultCompanion = Result.Companion;

            continuation.resumeWith(((sdk.config.Result.Success) result).value);
        } else {
            if (!(result instanceof sdk.config.Result.Failure)) {
                throw new IllegalItemException(0);
            }

            Result.Companion resultCompanion2 = Result.Companion;

            continuation.resumeWith(null);
        }
    }

}
