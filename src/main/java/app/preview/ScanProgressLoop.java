package app.preview;

import androidx.lifecycle.gRz_2;

import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import app.background2.ScanSessionRequest;
import app.concurrency.CoroutineBuilders;
import app.concurrency.CoroutineScope;
import app.concurrency.DelaySupport;
import app.concurrency.DispatcherProvider;
import app.continuation.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import app.dispatch.ContextHolder;
import app.dispatch.DispatcherType;
import app.recovery.files.IdMatchPredicate;
import app.result.ResultKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.GcRDs_2;
import kotlin.jvm.functions.Function2;

import share.model.ShareContent;

/**
 * Shows the loading state while the scan session request runs, removes the matching pending items
 * when it succeeds, and publishes a copy of the pending list after two seconds.
 */
public final class ScanProgressLoop extends ContinuationBase implements Function2 {
    public int label;
    public final PreviewViewModel host;
    public final ShareContent task;

    public ScanProgressLoop(PreviewViewModel host, ShareContent task, Continuation2<? super ScanProgressLoop> completion) {
        super(2, (Continuation2) completion);
        this.host = host;
        this.task = task;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new ScanProgressLoop(this.host, this.task,
                (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScanProgressLoop) (Object) create((CoroutineScope) scope, (Continuation2) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        ShareContent task = this.task;
        PreviewViewModel host = this.host;
        ArrayList pendingList = host.pendingList;
        gRz_2 loadingState = host.loadingState;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            loadingState.ADPZMsL1yqnQfSJzut(Boolean.TRUE);
            host.pendingOpen.ADPZMsL1yqnQfSJzut(null);

            this.label = 1;
            CacheHolder cacheHolder = host.repository;
            cacheHolder.getClass();
            ContextHolder context = DispatcherProvider.DEFAULT;
            result = CoroutineBuilders.withContext(DispatcherType.IO, new ScanSessionRequest(cacheHolder, task.createdAt, null), this);
            if (result == suspended) return suspended;
        } else if (state == 1) {
            ResultKt.throwOnFailure(result);
        } else if (state == 2) {
            ResultKt.throwOnFailure(result);
            loadingState.ADPZMsL1yqnQfSJzut(Boolean.FALSE);
            host.itemsState.ADPZMsL1yqnQfSJzut(CollectionsKt.y8H7i(pendingList));
            return Unit.INSTANCE;
        } else {
            throw new IllegalStateException(AttestationHelper.decode(""));
        }

        if ((Boolean) result) {
            GcRDs_2.SHy3j4G1so1YPIZwv(pendingList, new IdMatchPredicate(task, 1));
        }

        this.label = 2;
        if (DelaySupport.delay(2000, this) == suspended) return suspended;

        loadingState.ADPZMsL1yqnQfSJzut(Boolean.FALSE);
        host.itemsState.ADPZMsL1yqnQfSJzut(CollectionsKt.y8H7i(pendingList));
        return Unit.INSTANCE;
    }
}
