/*
 * Coroutine body for PreviewViewModel that saves the held item list to the repository with
 * ScanPriority.HIGH and then calls loadItems. invoke runs a fresh copy built by create. label is 0
 * on the first pass and 1 on the resume after storeItems suspends.
 */
package app.preview;

import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import share.model.ScanPriority;

/**
 * Stores the given items in the repository, then reloads the items.
 */
public final class PendingItemsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PreviewViewModel host;
    public final ArrayList items;

    public PendingItemsLoader(PreviewViewModel host, ArrayList items, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PendingItemsLoader(this.host, this.items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PendingItemsLoader) (Object) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        PreviewViewModel host = this.host;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // Because label is set before storeItems, a resume lands in the state 1 branch, which
            // only checks the result for failure and then falls through to loadItems.
            this.label = 1;
            CacheHolder cacheHolder = host.repository;
            cacheHolder.getClass();
            if (cacheHolder.storeItems(this.items, ScanPriority.HIGH, this) == suspended) {
                return suspended;
            }
        }
        // Reached both when storeItems finishes without suspending and after it resumes, so the
        // reload always follows a completed store. A failed store throws from throwOnFailure and
        // skips the reload.
        host.loadItems();
        return Unit.INSTANCE;
    }
}
