/*
 * Sits between a won bid's full-screen ad and the request's listener. Seven of its callbacks call
 * the same method on delegate with the same argument. onConfigure instead hands the error to a new
 * coroutine on the manager's scope rather than to the delegate directly.
 */
package lorlatec;

import ads2.AdHandlerBase;

import app.core2.FontCacheKey;
import app.core2.ImageRecord;
import app.core2.KeyValuePair;
import app.core2.StorageType;
import app.events.ActionDispatcher;
import app.events.ListenerBase;

import ad.meta.HandleMetaAdFailContinuation;

import kotlinx.coroutines.BuildersKt;

/**
 * The listener of a won bid's full-screen ad: passes every step to the request's listener, and
 * when the bid's ad fails to load lets the bidding strategy handle the failure (the interstitial
 * twin of ad.meta.MetaAdFailHandler and MetaAdLoadListener).
 */
public final class DialogContinuation extends ActionDispatcher {
    public final ListenerBase delegate;
    public final String placementId;
    public final StorageType adInfo;
    public final ImageRecord adConfig;
    /**
     * The manager whose coroutine scope runs the failure handler.
     */
    public final CacheManager scope;

    public DialogContinuation(ListenerBase delegate, String placementId, StorageType adInfo, ImageRecord adConfig, CacheManager scope) {
        this.delegate = delegate;
        this.placementId = placementId;
        this.adInfo = adInfo;
        this.adConfig = adConfig;
        this.scope = scope;
    }

    @Override
    public final void onPrepare(FontCacheKey key) {
        this.delegate.onPrepare(key);
    }

    @Override
    public final void onConfigure(KeyValuePair error) {
        // Launched rather than run inline, so this callback returns at once. The manager must be a
        // BiddingAdCacheManager or the cast throws. The handler gets the stored ad info, the
        // delegate and the error.
        BuildersKt.launch(this.scope.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new HandleMetaAdFailContinuation((ad.meta.BiddingAdCacheManager) this.scope, this.adInfo, this.delegate, error, null));
    }

    @Override
    public final void onResume(FontCacheKey key) {
        this.delegate.onResume(key);
    }

    @Override
    public final void logMessage(String message, boolean success) {
        this.delegate.logMessage(message, success);
    }

    @Override
    public final void onPause(FontCacheKey key) {
        this.delegate.onPause(key);
    }

    @Override
    public final void onStop(FontCacheKey key) {
        this.delegate.onStop(key);
    }

    @Override
    public final void onEvent(KeyValuePair error) {
        this.delegate.onEvent(error);
    }

    /**
     * Here the delegate must also be an ActionDispatcher, or the cast throws.
     */
    @Override
    public final void dispatchAction(AdHandlerBase action) {
        ((ActionDispatcher) this.delegate).dispatchAction(action);
    }
}
