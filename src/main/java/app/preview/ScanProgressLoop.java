/*
 * Coroutine body for PreviewViewModel with three resume points held in label. Pass 0 sets
 * loadingState to true, clears pendingOpen and runs ScanSessionRequest for the task's createdAt on
 * the IO dispatcher. Pass 1 receives its Boolean; if it is true, matching entries are removed from
 * pendingList before a two-second wait. Pass 2 sets loadingState back to false and publishes a
 * copy of pendingList to itemsState. invoke runs a fresh copy built by create.
 */
package app.preview;

import androidx.lifecycle.MutableLiveData;

import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import app.background2.ScanSessionRequest;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.recovery.files.IdMatchPredicate;
import kotlin.ResultKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import share.model.ShareContent;

/**
 * Shows the loading state while the scan session request runs, removes the matching pending items
 * when it succeeds, and publishes a copy of the pending list after two seconds.
 */
public final class ScanProgressLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PreviewViewModel host;
    public final ShareContent task;

    public ScanProgressLoop(PreviewViewModel host, ShareContent task, Continuation<? super ScanProgressLoop> completion) {
        super(2, (Continuation) completion);
        this.host = host;
        this.task = task;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ScanProgressLoop(this.host, this.task,
                (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScanProgressLoop) (Object) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        ShareContent task = this.task;
        PreviewViewModel host = this.host;
        ArrayList pendingList = host.pendingList;
        MutableLiveData loadingState = host.loadingState;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            // setValue is used rather than postValue, so this body must run on the main thread.
            loadingState.setValue(Boolean.TRUE);
            host.pendingOpen.setValue(null);

            this.label = 1;
            CacheHolder cacheHolder = host.repository;
            cacheHolder.getClass();
            CoroutineDispatcher context = Dispatchers.getDefault();
            // If the request completes without suspending, its result falls through to the Boolean
            // check below, just as a resumed result in state 1 does.
            result = BuildersKt.withContext(Dispatchers.getIO(), new ScanSessionRequest(cacheHolder, task.createdAt, null), this);
            if (result == suspended) return suspended;
        } else if (state == 1) {
            ResultKt.throwOnFailure(result);
        } else if (state == 2) {
            ResultKt.throwOnFailure(result);
            loadingState.setValue(Boolean.FALSE);
            // State 2 is the resume after the two-second delay and does the same final updates as
            // the path at the end that did not suspend.
            host.itemsState.setValue(CollectionsKt.toList(pendingList));
            return Unit.INSTANCE;
        } else {
            throw new IllegalStateException(AttestationHelper.decode(""));
        }

        // A false result leaves pendingList unchanged, but the delay and the final publish still
        // happen.
        if ((Boolean) result) {
            CollectionsKt.removeAll(pendingList, new IdMatchPredicate(task, 1));
        }

        this.label = 2;
        if (DelayKt.delay(2000, this) == suspended) return suspended;

        loadingState.setValue(Boolean.FALSE);
        // toList copies pendingList, so later removals from the view model's list do not change
        // the published value.
        host.itemsState.setValue(CollectionsKt.toList(pendingList));
        return Unit.INSTANCE;
    }
}
