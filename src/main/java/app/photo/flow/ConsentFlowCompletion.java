/*
 * Function called once the consent step is over. It resumes the waiting coroutine with Unit, then
 * measures the time since startTimeMillis and logs it as formatted text through the consent
 * state's tracker. Resuming comes first, so the caller continues before the timing event is
 * written.
 */
package app.photo.flow;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.attest.AttestationHelper;
import util.DurationFormatter;

public final class ConsentFlowCompletion implements Function0 {

    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final long startTimeMillis;
    public final ConsentState consentHolder;

    public ConsentFlowCompletion(kotlinx.coroutines.CancellableContinuation continuation,
                                 long startTimeMillis,
                                 ConsentState consentHolder) {
        this.continuation = continuation;
        this.startTimeMillis = startTimeMillis;
        this.consentHolder = consentHolder;
    }

    @Override
    public final Object invoke() {
        kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
        continuation.resumeWith(Unit.INSTANCE);

        long now = System.currentTimeMillis();
        // Wall-clock difference in milliseconds, for example a start of 1000 and a now of 3500
        // gives 2500, which is formatted together with a one-entry map.
        long elapsed = now - startTimeMillis;

        String elapsedText = new DurationFormatter().format(elapsed, kotlin.collections.MapsKt.mapOf(
                new Pair<>(10, 1.0F)
        ));

        consentHolder.tracker.logEvent(
                AttestationHelper.decode(""),
                kotlin.collections.CollectionsKt.listOf(elapsedText)
        );
        return Unit.INSTANCE;
    }
}
