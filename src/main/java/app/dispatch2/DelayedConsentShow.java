package app.dispatch2;

import app.attest.AttestationHelper;
import app.base.ResultKt;
import app.concurrent.CoroutineScope;
import app.concurrent.Delays;
import app.continuations.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import app.delegates.PropertyRef;
import sdk.config.ChoiceListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayedConsentShow extends ContinuationBase implements Function2 {
    public final boolean canShow;
    public final ResultsFragment fragment;
    public final long startedAt;
    public int label;

    public DelayedConsentShow(long j, ResultsFragment resultsFragment, boolean z, Continuation2 continuation) {
        super(2, (Continuation2) continuation);
        this.startedAt = j;
        this.fragment = resultsFragment;
        this.canShow = z;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return (Continuation2) new DelayedConsentShow(this.startedAt, this.fragment, this.canShow, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DelayedConsentShow delayedConsentShow = (DelayedConsentShow) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        return delayedConsentShow.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            long j = 2000 - this.startedAt;
            this.label = 1;
            if (Delays.delay(j, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        PropertyRef<Object>[] propertyRefArr = ResultsFragment.viewModelProperties;
        ResultsFragment resultsFragment = this.fragment;
        MediaScanViewModel viewModel = resultsFragment.getViewModel();
        ChoiceListener choiceListener = viewModel.pendingChoice;
        viewModel.pendingChoice = null;
        if (choiceListener == null) {
            resultsFragment.refreshContent();
        } else {
            choiceListener.show(resultsFragment.getActivity(), new ConsentDismissCallback(resultsFragment, this.canShow));
        }
        return Unit.INSTANCE;
    }
}
