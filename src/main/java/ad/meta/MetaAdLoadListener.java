/*
 * The banner counterpart of the native wrapper: it holds the same fields and forwards most
 * callbacks to a delegate listener. onConfigure logs an AD/FAIL event with the placement id, ad
 * type name, config location and key_value request string. It then launches
 * HandleMetaAdFailContinuation on the manager's scope and does not call delegate.onConfigure.
 * dispatchBanner casts the delegate to BannerListener, so the delegate must be one; it hands over
 * the banner and then logs a further AD/FAIL event without extras.
 */
package ad.meta;

import app.analytics3.AttributionSource;
import app.analytics3.AttributionType;
import app.attest.AttestationHelper;
import app.core2.FontCacheKey;
import app.core2.ImageRecord;
import app.core2.KeyValuePair;
import app.core2.StorageType;
import app.events.BannerListener;
import app.events.ListenerBase;
import app.events2.SyncManager;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import kotlinx.coroutines.BuildersKt;

import ads2.BannerAdBase;

import java.util.LinkedHashMap;


public final class MetaAdLoadListener extends BannerListener {
    public final ListenerBase delegate;
    public final String placementId;
    public final StorageType adInfo;
    public final ImageRecord adConfig;
    /**
     * Holds the cache manager, whose scope runs the failure coroutine and whose createStrategy
     * supplies the handler.
     */
    public final BiddingAdCacheManager scope;

    public MetaAdLoadListener(ListenerBase listenerBase, String str, StorageType storageType, ImageRecord imageRecord, BiddingAdCacheManager biddingAdCacheManager) {
        this.delegate = listenerBase;
        this.placementId = str;
        this.adInfo = storageType;
        this.adConfig = imageRecord;
        this.scope = biddingAdCacheManager;
    }

    @Override
    public final void onPrepare(FontCacheKey fontCacheKey) {
        this.delegate.onPrepare(fontCacheKey);
    }

    @Override
    public final void onConfigure(KeyValuePair keyValuePair) {
        AppGlobals.Companion.getClass();
        SyncManager syncManager = AppGlobals.InstanceHolder.getInstance().dataStore;
        AttributionSource attributionSource = AttributionSource.AD;
        AttributionType attributionType = AttributionType.FAIL;
        // A LinkedHashMap keeps parameter order fixed: placement id, then ad type name, then
        // config location.
        LinkedHashMap params = new LinkedHashMap<>();
        params.put(AttestationHelper.decode(""), this.placementId);
        StorageType storageType = this.adInfo;
        params.put(AttestationHelper.decode(""), storageType.name());
        params.put(AttestationHelper.decode(""), this.adConfig.location);
        LinkedHashMap extras = new LinkedHashMap<>();
        // Joins the request pair with an underscore, so key 2 and value 5 become 2_5.
        extras.put(AttestationHelper.decode(""), keyValuePair.key + "_" + keyValuePair.value);
        SyncManager.submitRequest(syncManager, AttestationHelper.decode(""), attributionSource, attributionType, params, extras, false, 32);
        // The event is logged first, so it is recorded even if the asynchronous strategy call
        // fails afterwards.
        BuildersKt.launch(this.scope.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleMetaAdFailContinuation(this.scope, storageType, this.delegate, keyValuePair, null));
    }

    @Override
    public final void onResume(FontCacheKey fontCacheKey) {
        this.delegate.onResume(fontCacheKey);
    }

    @Override
    public final void logMessage(String str, boolean z) {
        this.delegate.logMessage(str, z);
    }

    @Override
    public final void onPause(FontCacheKey fontCacheKey) {
        this.delegate.onPause(fontCacheKey);
    }

    @Override
    public final void onStop(FontCacheKey fontCacheKey) {
        this.delegate.onStop(fontCacheKey);
    }

    @Override
    public final void dispatchBanner(BannerAdBase bannerAdBase) {
        ((BannerListener) this.delegate).dispatchBanner(bannerAdBase);
        // This report follows the delegate call, so it is skipped if the delegate throws.
        AppGlobals.Companion.getClass();
        SyncManager syncManager = AppGlobals.InstanceHolder.getInstance().dataStore;
        AttributionSource attributionSource = AttributionSource.AD;
        AttributionType attributionType = AttributionType.FAIL;
        LinkedHashMap params = new LinkedHashMap<>();
        params.put(AttestationHelper.decode(""), this.placementId);
        params.put(AttestationHelper.decode(""), this.adInfo.name());
        params.put(AttestationHelper.decode(""), this.adConfig.location);
        // Passes null extras and 48 instead of 32, so this event lacks the request string.
        SyncManager.submitRequest(syncManager, AttestationHelper.decode(""), attributionSource, attributionType, params, null, false, 48);
    }
}
