/*
 * Runs as the coroutine body that `ScanViewModel.preload` launches on the main dispatcher. It logs
 * an event, waits on `LayoutHelper.awaitConfirm`, then posts the returned `DialogResult` to the
 * view model's `scanState`. The `state` field is the resume point of this state machine: 0 runs
 * the first pass, 1 resumes after suspension, and any other value throws.
 */
package model;

import app.work2.ScanPageLambda;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import calsaRel.LayoutHelper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.ResultKt;

import sdk.config.DialogResult;
import sdk.config.DialogState;

import strings.StringDecoder;

public final class ScanLaunchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanViewModel viewModel;

    public final Activity activity;

    public int state;

    public ScanLaunchAction(ScanViewModel viewModel, Activity activity, Continuation<? super ScanLaunchAction> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ScanLaunchAction(viewModel, activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance through `create`, so each invocation starts at state 0. It then
        // runs that instance with `Unit` as the initial result.
        return ((ScanLaunchAction) (Object) create(p1, (Continuation<? super ScanLaunchAction>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        ScanViewModel model = this.viewModel;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }

            // Resumed after the confirmation suspended.
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            model.repository.logEvent(StringDecoder.decode(""), null);
            DialogState cacheStore = model.cacheStore;
            String tag = StringDecoder.decode("");
            ScanPageLambda callback = new ScanPageLambda(model, 5);
            // Set before the call so that, if `awaitConfirm` suspends and later resumes this
            // continuation, `invokeSuspend` takes the label-1 branch and uses the resumed value as
            // its result.
            this.state = 1;
            $result = LayoutHelper.awaitConfirm(cacheStore, this.activity, tag, callback, this);
            // A return of `COROUTINE_SUSPENDED` means the result will arrive on resumption, so
            // control goes back to the launcher for now.
            if ($result == suspended) {
                return suspended;
            }
        }

        DialogResult result = (DialogResult) $result;
        // `postValue` can be called from any thread and delivers the value to observers on the
        // main thread.
        model.scanState.postValue(result);
        return Unit.INSTANCE;
    }
}
