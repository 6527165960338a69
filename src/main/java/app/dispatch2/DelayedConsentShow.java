/*
 * Waits out the rest of a two-second window and then shows the view model's pending choice, if
 * there is one, with a ConsentDismissCallback; otherwise it just refreshes the fragment. The wait
 * is 2000 minus startedAt milliseconds. For example, startedAt 500 gives a 1500 ms delay, and 2000
 * or more gives a delay of zero or less, which kotlinx delay returns from immediately.
 */
package app.dispatch2;

import app.attest.AttestationHelper;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.reflect.KProperty;
import sdk.config.ChoiceListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayedConsentShow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean canShow;
    public final ResultsFragment fragment;
    public final long startedAt;
    public int label;

    public DelayedConsentShow(long j, ResultsFragment resultsFragment, boolean z, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.startedAt = j;
        this.fragment = resultsFragment;
        this.canShow = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance carries the same captured values but starts with label 0, so each run
        // begins at the delay.
        return (Continuation) new DelayedConsentShow(this.startedAt, this.fragment, this.canShow, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DelayedConsentShow delayedConsentShow = (DelayedConsentShow) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return delayedConsentShow.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label 0 means first entry and label 1 means resumption after the delay; any other value
        // throws.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            long j = 2000 - this.startedAt;
            // label is set before the delay so that a resumed call skips straight to showing the
            // choice.
            this.label = 1;
            if (DelayKt.delay(j, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ResultsFragment resultsFragment = this.fragment;
        MediaScanViewModel viewModel = resultsFragment.getViewModel();
        ChoiceListener choiceListener = viewModel.pendingChoice;
        // The pending choice is cleared before use, so a later run of this coroutine will not show
        // the same listener again.
        viewModel.pendingChoice = null;
        if (choiceListener == null) {
            resultsFragment.refreshContent();
        } else {
            choiceListener.show(resultsFragment.getActivity(), new ConsentDismissCallback(resultsFragment, this.canShow));
        }
        return Unit.INSTANCE;
    }
}
