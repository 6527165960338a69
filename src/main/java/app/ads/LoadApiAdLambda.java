/*
 * Runs one coroutine that loads the ad unit `adUnitId` and reports the result to `apiCallback`
 * through `logMessage`. When `forceLoad` is false and `StorageAccessFlow.isStatusGranted` accepts
 * `StorageType.SECONDARY`, it asks `business.uriResolver.resolve` for the result. Otherwise it
 * calls `StorageAccessFlow.openFirstMatch` with the activity and lifecycle. `label` records which
 * call the coroutine is suspended in, and `callback` keeps the dispatcher across that suspension
 * so the resumed run can still report to it.
 */
package app.ads;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.core2.StorageType;
import app.events.ActionDispatcher;
import app.events.ListenerBase;
import kotlin.ResultKt;
import app.strings.StringDecoder;

@DebugMetadata(c = "com.priratec.recovery.valuesper.helper.ad.AdBusiness$loadApiAd$1", f = "AdBusiness.kt", l = {153, 158}, m = "invokeSuspend")
public final class LoadApiAdLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    // When true, the resolver path is skipped and `openFirstMatch` always runs, whatever the
    // granted status.
    public final boolean forceLoad;
    public final StorageAccessFlow business;
    public final ActionDispatcher apiCallback;
    public final String adUnitId;
    public final FragmentActivity activity;
    public final Lifecycle lifecycleOwner;
    // Written before each suspending call, because locals are lost when `invokeSuspend` returns
    // `COROUTINE_SUSPENDED`; the resumed run reads the dispatcher back from here.
    public ActionDispatcher callback;
    // 0 means not started, 1 means suspended in `resolve`, and 2 means suspended in
    // `openFirstMatch`; any other value is rejected.
    public int label;

    public LoadApiAdLambda(
            boolean forceLoad,
            StorageAccessFlow business,
            ActionDispatcher apiCallback,
            String adUnitId,
            FragmentActivity activity,
            Lifecycle lifecycleOwner,
            Continuation<? super LoadApiAdLambda> completion
    ) {
        // Arity 2 matches the two arguments of `Function2.invoke`.
        super(2, (Continuation) completion);
        this.forceLoad = forceLoad;
        this.business = business;
        this.apiCallback = apiCallback;
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies every captured value into a fresh instance, so each run gets its own `label` and
        // `callback`; the `value` argument is not used.
        return (Continuation<Unit>) (Continuation) new LoadApiAdLambda(
                forceLoad, business, apiCallback,
                adUnitId, activity, lifecycleOwner,
                (Continuation) completion
        );
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call starts a new instance at label 0, with `Unit` as the initial result.
        return ((LoadApiAdLambda) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object loaded;
        ActionDispatcher pendingCallback;
        ListenerBase target;
        StorageAccessFlow owner;
        boolean flag;
        switch (this.label) {
            case 0:
                // Rethrows if the coroutine was started with a failed result.
                ResultKt.throwOnFailure($result);
                flag = this.forceLoad;
                pendingCallback = this.apiCallback;
                owner = this.business;
                // For example, with `forceLoad` false and SECONDARY granted, the resolver path
                // runs (label 1). With `forceLoad` true, or SECONDARY not granted,
                // `openFirstMatch` runs (label 2).
                if (!flag && StorageAccessFlow.isStatusGranted(owner, StorageType.SECONDARY)) {
                    this.callback = pendingCallback;
                    // The label must be set before the call, so that a suspension resumes into
                    // case 1 and not back into case 0.
                    this.label = 1;
                    loaded = owner.uriResolver.resolve(this.adUnitId, StorageType.SECONDARY, pendingCallback, this);
                    // The resolver will resume this object later, so the suspension marker is
                    // passed up to the caller.
                    if (loaded == suspended) {
                        return suspended;
                    }

                    // The call finished without suspending, so its value is reported right away.
                    target = pendingCallback;
                    break;
                }

                // Same pattern as the resolver branch, but a resume lands in case 2.
                this.callback = pendingCallback;
                this.label = 2;
                loaded = StorageAccessFlow.openFirstMatch(owner, this.activity, this.adUnitId, pendingCallback, this.lifecycleOwner, this);
                if (loaded == suspended) {
                    return suspended;
                }

                target = pendingCallback;
                break;
            case 1:
                // On resume `$result` holds the suspended call's outcome, and `throwOnFailure`
                // rethrows it when that call failed.
                target = this.callback;
                ResultKt.throwOnFailure($result);
                loaded = $result;
                break;
            case 2:
                target = this.callback;
                ResultKt.throwOnFailure($result);
                loaded = $result;
                break;
            default:
                // Reached only if `invokeSuspend` runs with a label this class never sets.
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        // Both paths end here. The cast needs the called method to produce a `Boolean`; any other
        // value throws `ClassCastException`.
        target.logMessage(this.adUnitId, (Boolean) loaded);
        return Unit.INSTANCE;
    }
}
