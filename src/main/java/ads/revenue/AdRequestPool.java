/*
 * Hands out an already loaded ad session from an in-memory pool instead of loading a new one.
 * Sessions are grouped by the request's weight. A lookup walks that group, drops stale sessions
 * and marks the first valid one. It then reports a cache hit, rebinds the session to the caller's
 * listener and pushes it to the listener method matching its kind.
 */
package ads.revenue;

import ads2.AdHandlerBase;
import ads2.AdRewardResult;
import ads2.AdSession;
import ads2.BannerAdBase;
import ads2.ExecutableAd;
import ads2.NativeAdHandlerBase;

import app.analytics3.AttributionSource;
import app.analytics3.AttributionType;
import app.attest.AttestationHelper;
import app.core2.FontCacheKey;
import app.events.ActionDispatcher;
import app.events.ActionListener;
import app.events.BannerAdListener;
import app.events.ExecutableListener;
import app.events.ListenerBase;
import app.events.SecondaryListener;
import app.events2.SyncManager;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class AdRequestPool {
    /**
     * Lists of sessions keyed by request weight. As a WeakHashMap, an entry can be cleared once
     * its Integer key is no longer strongly referenced elsewhere.
     */
    public final WeakHashMap<Integer, List<AdSession>> pendingRequests = new WeakHashMap<>();
    /** The same pool by slot (the ad sessions' name for it). */
    public final WeakHashMap<Integer, List<AdSession>> bySlot = pendingRequests;

    public final AdSession obtainLoadedAd(FontCacheKey request, ListenerBase listener) {
        AdSession activeSession = null;

        // Only width-1 requests use the pool; any other width returns null without touching it.
        if (request.width == 1) {
            boolean needHandle = request.variant == 1;
            boolean canHandle;
            if (needHandle) {
                AppGlobals appGlobals = AppGlobals.InstanceHolder.getInstance();
                SyncManager dataStore = appGlobals.dataStore;
                // getClass only forces a NullPointerException when the data store is absent; the
                // configured check itself is static.
                dataStore.getClass();
                canHandle = SyncManager.isConfigured();
            } else {
                canHandle = true;
            }
            if (canHandle) {
                List<AdSession> cachedList = pendingRequests.get(request.weight);
                if (cachedList != null) {
                    // 取第一个仍有效的缓存，沿途移除失效的
                    Iterator<AdSession> it = cachedList.iterator();
                    while (it.hasNext()) {
                        AdSession candidate = it.next();
                        // A valid session stays in the list after being taken. Example: for the
                        // list expired, valid, other, the expired session is removed, the valid
                        // one is returned and the other is left unread.
                        if (candidate.isValid()) {
                            candidate.paidFlag = true;
                            activeSession = candidate;
                            break;
                        }
                        it.remove();
                    }
                }
            }
        }

        if (activeSession != null) {
            FontCacheKey payload = activeSession.request;

            AppGlobals appGlobals = AppGlobals.InstanceHolder.getInstance();
            SyncManager dataStore = appGlobals.dataStore;
            // The hit key combines the caller's family with the pooled session's own locale and
            // full key, which may come from a different request.
            String key = request.family;
            String lowerCase = payload.localeOrDefault();
            String fullKey = payload.fullKey();
            String suffix = AttestationHelper.decode("");
            SyncManager.submitRequest(dataStore, key + "_" + lowerCase + "_" + fullKey + suffix, AttributionSource.AD, AttributionType.CACHE_HIT, null, null, false, 56);

            activeSession.callback = listener;
            // onStop fires at most once per listener, guarded by its enabled flag.
            if (!listener.enabled) {
                listener.enabled = true;
                listener.onStop(payload);
            }

            // Each listener kind dispatches only when the session has the matching type. A
            // mismatch falls through and the session is returned undispatched, because the first
            // matching listener type decides the branch.
            if (listener instanceof ActionDispatcher) {
                if (activeSession instanceof AdHandlerBase) {
                    ((ActionDispatcher) listener).dispatchAction((AdHandlerBase) activeSession);
                    return activeSession;
                }
            } else if (listener instanceof SecondaryListener) {
                if (activeSession instanceof NativeAdHandlerBase) {
                    ((SecondaryListener) listener).dispatchSecondary((NativeAdHandlerBase) activeSession);
                    return activeSession;
                }
            } else if (listener instanceof BannerAdListener) {
                if (activeSession instanceof BannerAdBase) {
                    ((BannerAdListener) listener).dispatchBanner((BannerAdBase) activeSession);
                    return activeSession;
                }
            } else if (listener instanceof ActionListener) {
                if (activeSession instanceof AdRewardResult) {
                    ((ActionListener) listener).dispatchReward((AdRewardResult) activeSession);
                    return activeSession;
                }
            } else if (listener instanceof ExecutableListener && (activeSession instanceof ExecutableAd)) {
                ((ExecutableListener) listener).execute();
            }

            return activeSession;

        }
        return null;
    }
}
