package ad.meta;

import ad.bidding.strategy.AdStrategy;

import app.core2.KeyValuePair;
import app.core2.StorageType;
import intrinsic.SuspendMarkers;
import app.coroutines2.ContinuationBase;
import suspending.CoroutineMetadata;
import app.events.ListenerBase;
import app.attest.AttestationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.TaskScope;

import continuation.Continuation2;

import result.ResultHelpers;

@CoroutineMetadata(c = "com.priratec.recovery.valuesper.helper.ad.lorlatec.LorlaTecAdCacheManager$handleMetaAdFail$1", f = "LorlaTecAdCacheManager.kt", l = 500, m = "invokeSuspend")
public final class HandleMetaAdFailContinuation extends ContinuationBase implements Function2 {
    public int label;
    public final BiddingAdCacheManager manager;
    public final StorageType adInfo;
    public final ListenerBase adSlot;
    public final KeyValuePair request;

    public HandleMetaAdFailContinuation(BiddingAdCacheManager biddingAdCacheManager, StorageType storageType, ListenerBase listenerBase, KeyValuePair keyValuePair, Continuation2<? super HandleMetaAdFailContinuation> continuation2) {
        super(2, (Continuation2) continuation2);
        this.manager = biddingAdCacheManager;
        this.adInfo = storageType;
        this.adSlot = listenerBase;
        this.request = keyValuePair;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarkers coroutineSingletons = SuspendMarkers.COROUTINE_SUSPENDED;
        int i = this.label;
        BiddingAdCacheManager biddingAdCacheManager = this.manager;
        if (i == 0) {
            ResultHelpers.throwOnFailure(obj);
            AdStrategy createStrategy = biddingAdCacheManager.createStrategy();
            StorageType storageType = this.adInfo;
            ListenerBase listenerBase = this.adSlot;
            KeyValuePair keyValuePair = this.request;
            this.label = 1;
            if (createStrategy.handleFailure(storageType, listenerBase, keyValuePair, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultHelpers.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new HandleMetaAdFailContinuation(this.manager, this.adInfo, this.adSlot, this.request, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleMetaAdFailContinuation) (Object) create((TaskScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
