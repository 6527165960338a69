/*
 * Decides where a placement's ad units come from, whether a host activity is still alive enough to
 * use, and whether one ad unit is currently throttled. Ad units are fetched through the lazily
 * created AppServices config source. Throttling reads the platform rule from the network service
 * and compares it against per-unit counters kept by the logger service. When a counter reaches its
 * limit, a LIMITED attribution event is submitted to the global data store before the check
 * returns true, so the reason is recorded in the same call that reports the result.
 */
package ads.revenue;

import ad.bidding.store.AdPlatformRuleDataSource;

import app.analytics3.AttributionSource;
import app.analytics3.AttributionType;
import app.attest.AttestationHelper;
import app.core2.AdCounterType;
import app.core2.FontCacheKey;
import app.core2.MetricsRecord;
import app.core3.AppServices;
import app.events2.SyncManager;
import kotlin.Lazy;
import app.services.AdConfigSource;
import app.services.AttestationCallback;
import app.services.AttestationService;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import java.util.LinkedHashMap;
import java.util.List;

public final class AdRequestLimiterKt {
    /**
     * Returns null both when no config source is set and when the repository finds nothing, so
     * callers only ever test for null and never receive an empty list.
     */
    public static List getAdRequests(String placement) {
        AdConfigSource adConfig = ((AppServices) ((Lazy) AppServices.lazyInstance).getValue()).adConfig;
        List<FontCacheKey> list;
        if (adConfig != null) {
            list = adConfig.repository.findByPlacement(placement);
        } else {
            list = null;
        }
        if (list != null && !list.isEmpty()) {
            return list;
        }
        return null;
    }

    /** The ad units of a placement (the waterfall's name for {@link #getAdRequests}). */
    public static List getCachedAds(String placement) {
        return getAdRequests(placement);
    }

    /** The waterfall's name for {@link #isAtLeastCreated}. */
    public static boolean isLifecycleAtLeastCreated(FragmentActivity activity, Lifecycle lifecycle) {
        return isAtLeastCreated(activity, lifecycle);
    }

    /**
     * Both the given lifecycle and the activity's own lifecycle must be at least CREATED, and a
     * null argument skips its check, so two nulls yield true. Example: lifecycle RESUMED but
     * activity DESTROYED gives false.
     */
    public static boolean isAtLeastCreated(FragmentActivity activity, Lifecycle lifecycle) {
        Lifecycle.State state = Lifecycle.State.CREATED;
        if (lifecycle != null && !lifecycle.getCurrentState().isAtLeast(state)) {
            return false;
        }
        return activity == null || activity.getLifecycle().getCurrentState().isAtLeast(state);
    }

    // 任一计数达到平台规则上限（上限需 >= 1）即视为受限，并上报原因
    public static boolean isRequestLimited(FontCacheKey adRequest) {
        // The family is matched case-sensitively against the decoded marker. The resulting 1 or 0
        // selects both the platform rule and the counter bucket read below, so the same flag must
        // be passed to every lookup.
        String decoded = AttestationHelper.decode("");
        int contains = kotlin.text.StringsKt.contains(adRequest.family, decoded, false) ? 1 : 0;

        Object lazyServices = AppServices.lazyInstance;
        AttestationService network = ((AppServices) ((Lazy) lazyServices).getValue()).network;
        // Without a network service, or without a rule for this platform and flag, the request is
        // never limited and nothing is reported.
        if (network != null) {
            AdPlatformRuleDataSource dataSource = network.ruleSource;
            String platform = adRequest.authority;
            MetricsRecord adPlatformRule = dataSource.findAdPlatformRule(contains, platform);
            if (adPlatformRule != null) {
                AttestationCallback logger = ((AppServices) ((Lazy) lazyServices).getValue()).logger;
                // A rule exists but no counters can be read, so the request is let through rather
                // than blocked.
                if (logger == null) {
                    return false;
                }

                // Counters are checked in a fixed order: request, fail, show, click, material
                // request, material fail. The first limit reached returns at once, so later
                // counters are not read and only that reason is reported.
                int requestCount = logger.getCount(adRequest, AdCounterType.REQUEST, contains);
                // A limit below 1 turns this check off; otherwise the count must reach the limit.
                // Example: requestLimit 5 with 5 requests is limited, with 4 it is not, and
                // requestLimit 0 never limits.
                if (1 <= adPlatformRule.requestLimit && adPlatformRule.requestLimit <= requestCount) {
                    SyncManager dataStore = AppGlobals.InstanceHolder.getInstance().dataStore;
                    // The event is keyed by the unit's locale-qualified cache key and carries the
                    // reason and platform, the same map shape used by every branch below.
                    String message = adRequest.cacheKeyWithLocale();
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("reason", "request limit");
                    map.put("platform", platform);
                    SyncManager.submitRequest(dataStore, message, AttributionSource.AD, AttributionType.LIMITED, map, null, false, 48);
                    return true;
                }

                int failCount = logger.getCount(adRequest, AdCounterType.FAIL, contains);
                if (1 <= adPlatformRule.failLimit && adPlatformRule.failLimit <= failCount) {
                    SyncManager dataStore = AppGlobals.InstanceHolder.getInstance().dataStore;
                    String message = adRequest.cacheKeyWithLocale();
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("reason", "fail limit");
                    map.put("platform", platform);
                    SyncManager.submitRequest(dataStore, message, AttributionSource.AD, AttributionType.LIMITED, map, null, false, 48);
                    return true;
                }

                int showCount = logger.getCount(adRequest, AdCounterType.SHOW, contains);
                if (1 <= adPlatformRule.showLimit && adPlatformRule.showLimit <= showCount) {
                    SyncManager dataStore = AppGlobals.InstanceHolder.getInstance().dataStore;
                    String message = adRequest.cacheKeyWithLocale();
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("reason", "show limit");
                    map.put("platform", platform);
                    SyncManager.submitRequest(dataStore, message, AttributionSource.AD, AttributionType.LIMITED, map, null, false, 48);
                    return true;
                }

                int clickCount = logger.getCount(adRequest, AdCounterType.CLICK, contains);
                if (1 <= adPlatformRule.clickLimit && adPlatformRule.clickLimit <= clickCount) {
                    SyncManager dataStore = AppGlobals.InstanceHolder.getInstance().dataStore;
                    String message = adRequest.cacheKeyWithLocale();
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("reason", "click limit");
                    map.put("platform", platform);
                    SyncManager.submitRequest(dataStore, message, AttributionSource.AD, AttributionType.LIMITED, map, null, false, 48);
                    return true;
                }

                int materialRequestCount = logger.getCount(adRequest, AdCounterType.MATERIAL_REQUEST, contains);
                if (1 <= adPlatformRule.materialRequestLimit && adPlatformRule.materialRequestLimit <= materialRequestCount) {
                    SyncManager dataStore = AppGlobals.InstanceHolder.getInstance().dataStore;
                    String message = adRequest.cacheKeyWithLocale();
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("reason", "materialRequest limit");
                    map.put("platform", platform);
                    SyncManager.submitRequest(dataStore, message, AttributionSource.AD, AttributionType.LIMITED, map, null, false, 48);
                    return true;
                }

                int materialFailCount = logger.getCount(adRequest, AdCounterType.MATERIAL_FAIL, contains);
                if (1 <= adPlatformRule.materialFailLimit && adPlatformRule.materialFailLimit <= materialFailCount) {
                    SyncManager dataStore = AppGlobals.InstanceHolder.getInstance().dataStore;
                    String message = adRequest.cacheKeyWithLocale();
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("reason", "materialFail limit");
                    map.put("platform", platform);
                    SyncManager.submitRequest(dataStore, message, AttributionSource.AD, AttributionType.LIMITED, map, null, false, 48);
                    return true;
                }
            }
        }

        // Reached when there is no network service, when no rule matches, or when no counter hits
        // its limit.
        return false;
    }
}
