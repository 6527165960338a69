/*
 * Runs one coroutine that loads `adUnitId` and reports the result to `nativeCallback` through
 * `logMessage`. When `forceLoad` is false and `StorageAccessFlow.isStatusGranted` accepts
 * `StorageType.PRIMARY`, `business.uriResolver.resolve` produces the result. Otherwise
 * `StorageAccessFlow.openWithPicker` does. `state` records the pending call, and `callback`
 * carries the callback across the suspension.
 */
package app.ads;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ads3.ActivityAdLoadCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.core2.StorageType;
import app.events.ListenerBase;
import kotlin.ResultKt;
import app.strings.StringDecoder;

@DebugMetadata(c = "com.priratec.recovery.valuesper.helper.ad.AdBusiness$loadNativeAd$1", f = "AdBusiness.kt", l={177, 183}, m = "invokeSuspend")
public final class LoadNativeAdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 means not started, 1 means suspended in `resolve`, and 2 means suspended in
    // `openWithPicker`.
    public int state;
    // True forces the `openWithPicker` path even when PRIMARY is granted.
    public final boolean forceLoad;
    public final StorageAccessFlow business;
    public final ActivityAdLoadCallback nativeCallback;
    public final String adUnitId;
    public final FragmentActivity activity;
    public final Lifecycle lifecycleOwner;
    // Saved before each suspending call, because locals are lost when this method returns
    // `COROUTINE_SUSPENDED`.
    public ActivityAdLoadCallback callback;

    public LoadNativeAdLambda(boolean forceLoad, StorageAccessFlow business, ActivityAdLoadCallback nativeCallback, String adUnitId, FragmentActivity activity, Lifecycle lifecycleOwner, Continuation completion) {
        super(2, completion);
        this.forceLoad = forceLoad;
        this.business = business;
        this.nativeCallback = nativeCallback;
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Fresh instance with identical captured values, so each run keeps its own `state`;
        // `value` is unused.
        return (Continuation<Unit>) (Continuation) (new LoadNativeAdLambda(this.forceLoad, this.business, this.nativeCallback, this.adUnitId, this.activity, this.lifecycleOwner, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call starts a new instance from state 0, with `Unit` as the initial result.
        return ((LoadNativeAdLambda) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object loaded;
        ActivityAdLoadCallback pendingCallback;
        ListenerBase target;
        StorageAccessFlow owner;
        boolean flag;
        switch (this.state) {
            case 0:
                // Rethrows if the coroutine was started with a failed result.
                ResultKt.throwOnFailure($result);
                flag = this.forceLoad;
                pendingCallback = this.nativeCallback;
                owner = this.business;
                // For example, with `forceLoad` false and PRIMARY granted, the resolver path runs
                // (state 1). With `forceLoad` true, `openWithPicker` runs (state 2) without the
                // status being checked.
                if (!flag && StorageAccessFlow.isStatusGranted(owner, StorageType.PRIMARY)) {
                    this.callback = pendingCallback;
                    // The state is set first, so that a suspension resumes into case 1.
                    this.state = 1;
                    loaded = owner.uriResolver.resolve(this.adUnitId, StorageType.PRIMARY, pendingCallback, this);
                    if (loaded == suspended) {
                        return suspended;
                    }

                    // The call finished without suspending, so its value is reported directly.
                    target = pendingCallback;
                    break;
                }

                this.callback = pendingCallback;
                // A resume after this call lands in case 2.
                this.state = 2;
                loaded = StorageAccessFlow.openWithPicker(owner, this.activity, this.adUnitId, pendingCallback, this.lifecycleOwner, this);
                if (loaded == suspended) {
                    return suspended;
                }

                target = pendingCallback;
                break;
            case 1:
                // `$result` is the suspended call's outcome, and `throwOnFailure` rethrows it when
                // that call failed.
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
                // Only a state this class never sets reaches here.
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        // Both branches end here. A result that is not a `Boolean` makes the cast throw
        // `ClassCastException`.
        target.logMessage(this.adUnitId, (Boolean) loaded);
        return Unit.INSTANCE;
    }
}
