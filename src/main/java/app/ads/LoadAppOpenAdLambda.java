/*
 * Runs one coroutine that always loads `adUnitId` through `StorageAccessFlow.openMatchingItems`
 * and passes the result to `callbackHolder.logMessage`. There is no forced or granted-status
 * branch, so there is only one suspension point. `state` tracks it, and `callback` keeps the
 * callback across it.
 */
package app.ads;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ads3.FragmentAdLoadCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.events.ListenerBase;
import kotlin.ResultKt;
import app.strings.StringDecoder;

@DebugMetadata(c = "com.priratec.recovery.valuesper.helper.ad.AdBusiness$loadAppOpenAd$1", f = "AdBusiness.kt", l=218, m = "invokeSuspend")
public final class LoadAppOpenAdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means not started and 1 means suspended in `openMatchingItems`; any other value is
     * rejected.
     */
    public int state;
    public final FragmentAdLoadCallback callbackHolder;
    public final StorageAccessFlow business;
    public final FragmentActivity activity;
    public final String adUnitId;
    public final Lifecycle lifecycleOwner;
    /**
     * Written before the suspending call, so the resumed run can still reach the callback after
     * the locals are gone.
     */
    public FragmentAdLoadCallback callback;

    public LoadAppOpenAdLambda(FragmentAdLoadCallback callbackHolder, StorageAccessFlow business, FragmentActivity activity, String adUnitId, Lifecycle lifecycleOwner, Continuation completion) {
        super(2, completion);
        this.callbackHolder = callbackHolder;
        this.business = business;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance with the same captured values, giving each run its own `state`;
        // `value` is ignored.
        return (Continuation<Unit>) (Continuation) (new LoadAppOpenAdLambda(this.callbackHolder, this.business, this.activity, this.adUnitId, this.lifecycleOwner, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call starts a new instance from state 0, with `Unit` as the seed result.
        return ((LoadAppOpenAdLambda) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object loaded;
        ListenerBase target;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure($result);
                FragmentAdLoadCallback pendingCallback = this.callbackHolder;
                this.callback = pendingCallback;
                // Set before the call, so that a suspension resumes into case 1.
                this.state = 1;
                loaded = StorageAccessFlow.openMatchingItems(this.business, this.activity, this.adUnitId, pendingCallback, this.lifecycleOwner, this);
                if (loaded == suspended) {
                    // The callee will resume this object later, so the marker is passed up the
                    // stack.
                    return suspended;
                }

                target = pendingCallback;
                break;
            case 1:
                // On resume the callback comes from the field, and `$result` carries the outcome
                // or the failure that `throwOnFailure` rethrows.
                target = this.callback;
                ResultKt.throwOnFailure($result);
                loaded = $result;
                break;
            default:
                // Only an unknown `state` gets here.
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        // The cast needs `openMatchingItems` to produce a `Boolean`; any other value throws
        // `ClassCastException`.
        target.logMessage(this.adUnitId, (Boolean) loaded);
        return Unit.INSTANCE;
    }
}
