/*
 * A coroutine body that asks the cache manager for a new strategy and suspends on that strategy's
 * handleFailure for the captured ad type, listener and request pair. The listeners in this package
 * build it with a null completion and launch it on the manager's scope. invoke calls create to
 * copy the captured fields into a new instance and then starts invokeSuspend with Unit. The label
 * field records where execution resumes: 0 before handleFailure, 1 after it.
 */
package ad.meta;

import ad.bidding.strategy.AdStrategy;

import app.core2.KeyValuePair;
import app.core2.StorageType;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.events.ListenerBase;
import app.attest.AttestationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

@DebugMetadata(c = "com.priratec.recovery.valuesper.helper.ad.lorlatec.LorlaTecAdCacheManager$handleMetaAdFail$1", f = "LorlaTecAdCacheManager.kt", l = 500, m = "invokeSuspend")
public final class HandleMetaAdFailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 means not started and 1 means handleFailure has been entered, so the next
     * call resumes after it; any other value is rejected with an IllegalStateException.
     */
    public int label;
    public final BiddingAdCacheManager manager;
    public final StorageType adInfo;
    public final ListenerBase adSlot;
    public final KeyValuePair request;

    public HandleMetaAdFailContinuation(BiddingAdCacheManager biddingAdCacheManager, StorageType storageType, ListenerBase listenerBase, KeyValuePair keyValuePair, Continuation<? super HandleMetaAdFailContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.manager = biddingAdCacheManager;
        this.adInfo = storageType;
        this.adSlot = listenerBase;
        this.request = keyValuePair;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        BiddingAdCacheManager biddingAdCacheManager = this.manager;
        // On the first run, any failure passed in is rethrown, and label is set to 1 before the
        // call so that a later resume takes the else branch.
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            AdStrategy createStrategy = biddingAdCacheManager.createStrategy();
            StorageType storageType = this.adInfo;
            ListenerBase listenerBase = this.adSlot;
            KeyValuePair keyValuePair = this.request;
            this.label = 1;
            // If handleFailure suspends, it returns the COROUTINE_SUSPENDED marker, which is
            // passed up unchanged; the coroutine machinery later calls invokeSuspend again with
            // the result.
            if (createStrategy.handleFailure(storageType, listenerBase, keyValuePair, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // Resumed after handleFailure: a failed result is rethrown here; otherwise the body
            // completes with Unit.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Builds a fresh instance with the same captured arguments, so each start gets its own
        // label beginning at 0.
        return (Continuation<Unit>) (Continuation) new HandleMetaAdFailContinuation(this.manager, this.adInfo, this.adSlot, this.request, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the CoroutineScope and the second is the completion; the body
        // itself never uses the scope.
        return ((HandleMetaAdFailContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
