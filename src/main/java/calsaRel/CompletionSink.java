package calsaRel;

import coroutine.Continuation2;
import sdk.config.ChoiceListener;
import outcome.AdResultHolder;
import outcome.IllegalItemException;

// Resumes a continuation with the value of a successful result, or null on failure.
public final class CompletionSink<Ad> {

    public final Continuation2 continuation;

    public CompletionSink(Continuation2 continuation2) {
        this.continuation = continuation2;
    }

    public final void resume(sdk.config.Result<? extends ChoiceListener> result) {
        if (result instanceof sdk.config.Result.Success) {
            AdResultHolder.ResultCompanion resultCompanion = AdResultHolder.INSTANCE;

            continuation.resumeWith(((sdk.config.Result.Success) result).value);
        } else {
            if (!(result instanceof sdk.config.Result.Failure)) {
                throw new IllegalItemException(0);
            }

            AdResultHolder.ResultCompanion resultCompanion2 = AdResultHolder.INSTANCE;

            continuation.resumeWith(null);
        }
    }

}
