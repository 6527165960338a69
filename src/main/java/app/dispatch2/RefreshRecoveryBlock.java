/*
 * Coroutine body that logs the session's current items with the analytics tracker and then waits
 * on LayoutHelper.awaitResult with the view model's fileLoader, the activity and a key. It stores
 * the awaited value as pendingDeleteRequest and logs a second event with the same items only when
 * that value is non-null. items and model are saved in fields before suspending, so the label 1
 * branch can restore them on resume.
 */
package app.dispatch2;


import java.util.List;

import app.attest.AttestationHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.home.LanguageMode;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import calsaRel.LayoutHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sdk.config.AnalyticsTracker;
import sdk.config.ChoiceListener;

/* Suspend lambda: tracks the current items and stores the awaited request on the view model */
public final class RefreshRecoveryBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.fragment.app.FragmentActivity activity;
    /**
     * Hold the local list and view model across the suspension point; both are set only on the
     * label 0 path.
     */
    public List items;
    public int label;
    public MediaScanViewModel model;
    public final LanguageMode session;
    public final MediaScanViewModel viewModel;

    public RefreshRecoveryBlock(final LanguageMode session, final MediaScanViewModel viewModel, final androidx.fragment.app.FragmentActivity activity, final Continuation c) {
        super(2, c);
        this.session = session;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RefreshRecoveryBlock(this.session, this.viewModel, this.activity, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((RefreshRecoveryBlock) (Object) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        final MediaScanViewModel viewModel = this.viewModel;
        final AnalyticsTracker analyticsTracker = viewModel.settings;
        List list;
        MediaScanViewModel model;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            model = this.model;
            list = (List) this.items;
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            // Read once before suspending; the second event reuses this same list reference rather
            // than reading the session again.
            list = this.session.getState().items;
            analyticsTracker.trackEvent(AttestationHelper.decode(""), list);
            final String key = AttestationHelper.decode("");
            this.items = list;
            this.model = viewModel;
            this.label = 1;
            // If this suspends, the value it later produces arrives as o in the label 1 branch.
            final Object awaitResult = LayoutHelper.awaitResult(viewModel.fileLoader, this.activity, key, this);
            if (awaitResult == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
            model = viewModel;
            o = awaitResult;
        }
        // model is the same object as viewModel, so the null check below sees the value just
        // stored. A null result skips the second event, and a value that is not a ChoiceListener
        // throws ClassCastException.
        model.pendingDeleteRequest = (ChoiceListener) o;
        if (viewModel.pendingDeleteRequest != null) {
            analyticsTracker.trackEvent(AttestationHelper.decode(""), list);
        }
        return Unit.INSTANCE;
    }
}
