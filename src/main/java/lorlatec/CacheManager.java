/*
 * Keeps a cache of c-bidding ads filled and answers ad requests by ranking candidates from several
 * ad sources. The constructor starts a coroutine that waits on a conflated refresh channel and
 * runs preloadAds after each signal. preloadAds launches one inventory-check job per valid cache
 * entry of each source type that the current strategy lists, then joins them all. requestBid logs
 * the request, signals a refresh and asks the strategy for an AdData. selectBid ranks that data's
 * candidates and either hands a cached session to the listener or, for an ImageRecord, calls
 * consumeBid, which loads and presents the ad through its network. The alias fields share the
 * registry and throttle objects, so every name sees the same state.
 */
package lorlatec;

import app.core2.FontCacheSpec;
import app.core2.FontCacheKey;
import app.core2.ImageRecord;
import app.core2.Insets;
import app.core2.KeyValuePair;
import app.core2.StorageLocations;
import app.core2.StorageType;

import app.events2.SyncManager;

import app.analytics3.AttributionSource;
import app.analytics3.AttributionType;

import app.bidding.BiddingRegistry;
import app.bidding.CacheKeys;
import app.bidding.RequestThrottle;
import app.bidding.SwitchMaps;

import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.Channel;

import com.priratec.recovery.valuesper.helper.AppGlobals;
import com.thinkup.core.api.TUCustomContentInfo;
import com.thinkup.core.api.TUSDKGlobalSetting;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import ads.util.GoogleAdIdFetcher;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import app.events.ActionDispatcher;
import app.events.BannerListener;
import app.events.ListenerBase;
import app.events.SecondaryListener;

import app.ads.StorageAccessFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.services.AppPaths;

import app.analytics.payload.WinBidRequest;

import ads.model.AdData;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import app.core3.AppServices;

import ads2.AdHandlerBase;
import ads2.AdSession;
import ads2.BannerAdBase;
import ads2.NativeAdHandlerBase;

import app.services.SettingsStore;

import ads.network.AdNetworkBase;
import adsource.AdSourceType;

import outcome.IllegalItemException;
import kotlin.Lazy;
import kotlin.ResultKt;

import ad.bidding.strategy.AdStrategy;
import ad.bidding.strategy.BackupStrategy;
import ad.bidding.strategy.EstimateStrategy;
import ad.meta.MetaAdFailHandler;
import ad.meta.MetaAdLoadListener;

import app.attest.AttestationHelper;


/**
 * Keeps the c-bidding ad cache topped up and picks the best ad across all sources for a request.
 */
public class CacheManager {

    /**
     * Shared cache of bidding entries; placements and listeners point at this same object, and
     * consumeBid reads its pendingEntries lists.
     */
    @NotNull
    public final BiddingRegistry registry;
    /**
     * Its enabled flag makes preloadAds return at once, and it is handed to EstimateStrategy, so
     * both see the same throttle state.
     */
    @NotNull
    public final RequestThrottle throttle;
    @NotNull
    public final SwitchMaps switchMaps;
    /**
     * Scope on the IO dispatcher that runs the refresh loop and every preload job, and that
     * EstimateStrategy also receives.
     */
    @NotNull
    public final CoroutineScope scope;
    /**
     * Signals that the cache should be refilled; CacheRefreshLoop consumes them.
     */
    @NotNull
    public final Channel refreshChannel;
    /** The caches and counts under the names the ad sessions and the preloaders use. */
    @NotNull
    public final BiddingRegistry placements;
    /**
     * Same instance as registry, kept under another name.
     */
    @NotNull
    public final BiddingRegistry listeners;
    /**
     * Same instance as throttle, so its state changes along with throttle.
     */
    @NotNull
    public final RequestThrottle pendingEntries;

    /**
     * Fields are assigned before the loop is launched because the loop reads refreshChannel as
     * soon as it starts, possibly on another thread.
     */
    public CacheManager() {
        this.registry = new BiddingRegistry();
        this.throttle = new RequestThrottle();
        this.switchMaps = new SwitchMaps();
        // These are assignments of the existing objects, not copies, so writes through any alias
        // show up under registry or throttle.
        this.placements = this.registry;
        this.listeners = this.registry;
        this.pendingEntries = this.throttle;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // Capacity -1 is the kotlinx CONFLATED capacity, which keeps at most one pending element,
        // so refresh signals sent while one is waiting merge into one preload run.
        this.refreshChannel = ChannelKt.Channel(-1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);

        // The loop runs for the lifetime of scope; being an inner class, it reaches this manager
        // through CacheManager.this.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CacheRefreshLoop(null));
    }

    /**
     * Refills the ad cache once, as a suspend function that takes its manager explicitly and
     * returns Unit or the suspension marker. It skips the work when settings are missing, when the
     * throttle is enabled, or when the storage root check fails. Otherwise it runs one inventory
     * check per valid entry concurrently and suspends until all of them finish.
     */
    public static final Object preloadAds(CacheManager manager, ContinuationImpl completion) {
        manager.getClass();
        PreloadContinuation continuation;
        label: {
            // A completion that is already a PreloadContinuation with the sign bit set in its
            // label is this call being resumed, so its saved state is reused instead of wrapping
            // it again.
            if (completion instanceof PreloadContinuation) {
                continuation = (PreloadContinuation) completion;
                int flags = continuation.label;
                if ((flags & 0x80000000) != 0) {
                    // Clears the resume marker bit, e.g. label 0x80000001 becomes 1, leaving the
                    // real state number.
                    continuation.label = flags - Integer.MIN_VALUE;
                    break label;
                }
            }
            continuation = new PreloadContinuation(manager, completion);
        }

        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = continuation.label;
        // State 1 means joinAll has finished; only its result needs checking before returning
        // Unit.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Object servicesLazy = AppServices.lazyInstance;
            // Without the settings store there is no entry list to preload from, so the call ends
            // quietly.
            SettingsStore dataMgr = ((AppServices) ((Lazy) servicesLazy).getValue()).dataMgr;
            if (dataMgr == null) {
                AttestationHelper.decode("");
                AttestationHelper.decode("");
                return Unit.INSTANCE;
            }
            // While the throttle is enabled no preload is started.
            if (manager.throttle.enabled.get()) {
                AttestationHelper.decode("");
                AttestationHelper.decode("");
                return Unit.INSTANCE;
            }
            AppPaths pathUtils = ((AppServices) ((Lazy) servicesLazy).getValue()).pathUtils;
            if (pathUtils != null) {
                StorageLocations primaryDir = pathUtils.store.current();
                if (primaryDir != null) {
                    Insets primary = primaryDir.resolveRoot();
                    // A resolved root whose left value is not 1 stops the preload; a missing path
                    // service, directory or root lets it go on.
                    if (primary != null && primary.left != 1) {
                        AttestationHelper.decode("");
                        AttestationHelper.decode("");
                        return Unit.INSTANCE;
                    }
                }
            }
            AttestationHelper.decode("");
            AttestationHelper.decode("");

            // The strategy decides which source types are preloaded, so this path and
            // createStrategy use the same choice.
            AdStrategy strategy = manager.createStrategy();
            ArrayList jobs = new ArrayList<>();
            for (AdSourceType type : strategy.entries()) {
                String networkKey = type.value;
                // Each valid entry for a source's network key gets its own job, so the number of
                // jobs equals the total number of valid entries across all listed sources.
                for (FontCacheSpec item : dataMgr.registry.takeValidEntries(networkKey)) {
                    // Jobs are launched on the manager's IO scope and run in parallel; the list is
                    // kept only to join them.
                    jobs.add(
                            BuildersKt.launch(
                                    manager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    new PerformCheckInventoryJob(manager, item, null))
                    );
                }
            }

            // The label is set before joinAll so that, if it suspends, the resume enters the state
            // 1 branch.
            continuation.label = 1;
            if (AwaitKt.joinAll(jobs, continuation) == suspended) {
                return suspended;
            }
        }
        AttestationHelper.decode("");
        AttestationHelper.decode("");
        return Unit.INSTANCE;
    }

    /**
     * Loads and shows one ad from a cached ImageRecord. It first logs the consume event with the
     * scene, storage type, record location and title_author, and reports the win for the record's
     * location. It then removes the record from the pending c_bidding list and signals a refresh.
     * The listener's kind picks the storage type whose config is used and whose request method is
     * called. The loaded ad is presented afterwards. It returns Unit, or the suspension marker
     * while loading or presenting.
     */
    public final Object consumeBid(String scene, StorageType storageType, ImageRecord record, ListenerBase listener,
            ContinuationImpl completion) {
        ConsumeBidContinuation continuation;
        label: {
            // Same continuation reuse as in preloadAds: a set sign bit marks a resumption of this
            // call.
            if (completion instanceof ConsumeBidContinuation) {
                continuation = (ConsumeBidContinuation) completion;
                int flags = continuation.label;
                if ((flags & 0x80000000) != 0) {
                    continuation.label = flags - Integer.MIN_VALUE;
                    break label;
                }
            }
            continuation = new ConsumeBidContinuation(this, completion);
        }

        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Odd states resume after the ad source has loaded the ad, even states after it has been presented.
        bannerLoaded: {
            // The two labeled blocks route a loaded result to its presenter: falling out of the
            // switch presents an AdHandlerBase, breaking nativeLoaded presents a native ad, and
            // breaking bannerLoaded presents a banner.
            nativeLoaded: {
                switch (continuation.label) {
                    case 0: {
                        ResultKt.throwOnFailure(result);
                        AppGlobals.companion.getClass();
                        SyncManager syncManager = AppGlobals.InstanceHolder.getInstance().dataStore;
                        AttributionSource attributionSource = AttributionSource.APP;
                        AttributionType attributionType = AttributionType.STANDARD;
                        LinkedHashMap params = new LinkedHashMap<>();
                        params.put(AttestationHelper.decode(""), scene);
                        String modelName = storageType.value;
                        params.put(AttestationHelper.decode(""), modelName);
                        String location = record.location;
                        params.put(AttestationHelper.decode(""), location);
                        // Title and author are joined with an underscore, e.g. "Sky" and "Ann"
                        // give "Sky_Ann".
                        String titleAndAuthor = record.title + "_" + record.author;
                        params.put(AttestationHelper.decode(""), titleAndAuthor);
                        Unit unit = Unit.INSTANCE;
                        SyncManager.submitRequest(syncManager, AttestationHelper.decode(""), attributionSource,
                                attributionType, params, null, false, 48);

                        GoogleAdIdFetcher fetcher = new GoogleAdIdFetcher(AppGlobals.InstanceHolder.getInstance().dataStore.httpClient);
                        fetcher.getClass();
                        new WinBidRequest(CollectionsKt.arrayListOf(new String[]{record.location}),
                                fetcher.getClient()).send(new VastConfigManager());

                        StorageAccessFlow.companion.getClass();
                        // With no network registered for the record, nothing is loaded and the
                        // record stays in the pending list.
                        AdNetworkBase network = StorageAccessFlow.InstanceHolder.getInstance().mediaRegistry.find(record);
                        if (network == null) {
                            AttestationHelper.decode("");
                            AttestationHelper.decode("");
                            return unit;
                        }

                        AdSourceType.Companion sourceTypeCompanion = AdSourceType.Companion;

                        // Pending records are grouped under the c_bidding prefix joined with the
                        // record's url, the same key under which it was cached.
                        String key = CacheKeys.joinKey("c_bidding", record.url);
                        List<ImageRecord> matches = this.registry.pendingEntries.get(key);
                        if (matches != null) {
                            // Removing the record before loading keeps it from being offered again
                            // by a later request; remove on a list that lacks it leaves the list
                            // unchanged.
                            matches.remove(record);
                        }
                        AttestationHelper.decode("");
                        AttestationHelper.decode("");
                        // Asks for a refill, since one cached entry was just used up.
                        signalRefresh();
                        // ActionDispatcher is tested first, then SecondaryListener, then
                        // BannerListener, so a listener of several kinds is served by the first
                        // match.
                        boolean isActionListener = listener instanceof ActionDispatcher;
                        FontCacheSpec unitConfig = null;
                        if (isActionListener) {
                            SettingsStore dataMgr = ((AppServices) ((Lazy) AppServices.lazyInstance).getValue()).dataMgr;
                            if (dataMgr != null) {
                                String formatKey = StorageType.ACTION.value;
                                // The ACTION config supplies the unit settings for the request
                                // built from the record and scene.
                                unitConfig = dataMgr.registry.get("c_bidding", formatKey);
                            }
                            if (unitConfig == null) {
                                AttestationHelper.decode("");
                                AttestationHelper.decode("");
                                return unit;
                            }
                            FontCacheKey request = CacheKeys.buildCacheEntry(unitConfig, record, scene);
                            DialogContinuation callback = new DialogContinuation(listener, scene, storageType, record, this);
                            // State 1 resumes once requestWithListener has returned the loaded
                            // AdHandlerBase.
                            continuation.label = 1;
                            result = network.requestWithListener(request, callback, continuation);
                            if (result == suspended) {
                                return suspended;
                            }
                            break;
                        }
                        if (listener instanceof SecondaryListener) {
                            SettingsStore dataMgr = ((AppServices) ((Lazy) AppServices.lazyInstance).getValue()).dataMgr;
                            if (dataMgr != null) {
                                String formatKey = StorageType.PRIMARY.value;
                                unitConfig = dataMgr.registry.get("c_bidding", formatKey);
                            }
                            if (unitConfig == null) {
                                AttestationHelper.decode("");
                                AttestationHelper.decode("");
                                return unit;
                            }
                            FontCacheKey request = CacheKeys.buildCacheEntry(unitConfig, record, scene);
                            MetaAdFailHandler callback = new MetaAdFailHandler(listener, scene, storageType, record, (ad.meta.BiddingAdCacheManager) this);
                            // State 3 resumes with the native ad loaded by requestNative.
                            continuation.label = 3;
                            result = network.requestNative(request, callback, continuation);
                            if (result == suspended) {
                                return suspended;
                            }
                            break nativeLoaded;
                        }
                        if (listener instanceof BannerListener) {
                            SettingsStore dataMgr = ((AppServices) ((Lazy) AppServices.lazyInstance).getValue()).dataMgr;
                            if (dataMgr != null) {
                                String formatKey = StorageType.BANNER.value;
                                unitConfig = dataMgr.registry.get("c_bidding", formatKey);
                            }
                            if (unitConfig == null) {
                                AttestationHelper.decode("");
                                AttestationHelper.decode("");
                                return unit;
                            }
                            FontCacheKey request = CacheKeys.buildCacheEntry(unitConfig, record, scene);
                            MetaAdLoadListener callback = new MetaAdLoadListener(listener, scene, storageType, record, (ad.meta.BiddingAdCacheManager) this);
                            // State 5 resumes with the banner loaded by requestBanner.
                            continuation.label = 5;
                            result = network.requestBanner(request, callback, continuation);
                            if (result == suspended) {
                                return suspended;
                            }
                            break bannerLoaded;
                        }
                        // A listener of none of the three kinds gets nothing loaded, though the
                        // record was already removed and a refresh signalled.
                        return Unit.INSTANCE;
                    }
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    case 2:
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    case 3:
                        ResultKt.throwOnFailure(result);
                        break nativeLoaded;
                    case 4:
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    case 5:
                        ResultKt.throwOnFailure(result);
                        break bannerLoaded;
                    case 6:
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException(AttestationHelper.decode(""));
                }
                // A null load result means nothing is presented and the call ends normally.
                AdHandlerBase loadedAd = (AdHandlerBase) result;
                if (loadedAd == null) {
                    return Unit.INSTANCE;
                }
                // State 2 resumes after present has finished and only checks its result.
                continuation.label = 2;
                if (loadedAd.present(continuation) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            NativeAdHandlerBase nativeAd = (NativeAdHandlerBase) result;
            if (nativeAd == null) {
                return Unit.INSTANCE;
            }
            // State 4 resumes after the native ad has been presented.
            continuation.label = 4;
            if (nativeAd.presentNative(continuation) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        }
        BannerAdBase bannerAd = (BannerAdBase) result;
        if (bannerAd == null) {
            return Unit.INSTANCE;
        }
        // State 6 resumes after the banner has been presented.
        continuation.label = 6;
        if (bannerAd.presentBanner(continuation) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    /**
     * Turns an AdData into a single winner and serves it. It returns TRUE when a winner was
     * handled and FALSE when there is no candidate or the winner has an unknown type. An empty
     * result notifies the listener through onConfigure. A winning AdSession is handed to the
     * listener directly. A winning ImageRecord goes through consumeBid, whose own result is not
     * inspected. Any AdData other than the three known kinds throws IllegalItemException.
     */
    public final Object selectBid(String scene, StorageType storageType, ListenerBase listener, AdData bidResult,
            ContinuationImpl completion) {
        // Separate copy of the listener so the notify step can be skipped by nulling it without
        // losing the listener for dispatch.
        ListenerBase callback = listener;
        SelectBidContinuation continuation;
        label: {
            if (completion instanceof SelectBidContinuation) {
                continuation = (SelectBidContinuation) completion;
                int flags = continuation.label;
                if ((flags & 0x80000000) != 0) {
                    continuation.label = flags - Integer.MIN_VALUE;
                    break label;
                }
            }
            continuation = new SelectBidContinuation(this, completion);
        }

        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = continuation.label;
        // State 1 means consumeBid has finished after a suspension; the call then returns TRUE.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            String modelLabel = storageType.value;
            AttestationHelper.decode("");
            AttestationHelper.decode("");
            this.switchMaps.getClass();
            List candidates;
            if (bidResult instanceof AdData.EmptyAd) {
                candidates = EmptyList.INSTANCE;
            } else if (bidResult instanceof AdData.BackupAd) {
                AdSession backupAd;
                // A backup result yields exactly one candidate, scored by the backup session's own
                // score.
                candidates = CollectionsKt.arrayListOf(new TUCustomContentInfo[]{
                        new TUCustomContentInfo((backupAd = ((AdData.BackupAd) bidResult).backupAd).score, backupAd)});
            } else {
                if (!(bidResult instanceof AdData.ComparisonAd)) {
                    throw new IllegalItemException(0);
                }
                // Each source's list is wrapped with a score: AdMob, LorlaTec and TradPlus items
                // use their score field, TopOn items use request.localeOrDefault().
                ArrayList<TUCustomContentInfo> allCandidates = new ArrayList<>();
                AdData.ComparisonAd comparisonAd = (AdData.ComparisonAd) bidResult;
                for (AdSession admob : comparisonAd.admobList) {
                    allCandidates.add(new TUCustomContentInfo(admob.score, admob));
                }
                for (ImageRecord lorlatec : (ArrayList<ImageRecord>) comparisonAd.lorlaTecList) {
                    allCandidates.add(new TUCustomContentInfo(lorlatec.score, lorlatec));
                }
                for (AdSession topon : (ArrayList<AdSession>) comparisonAd.topOnList) {
                    allCandidates.add(new TUCustomContentInfo(topon.request.localeOrDefault(), topon));
                }
                for (AdSession tradplus : (ArrayList<AdSession>) comparisonAd.tradPlusList) {
                    allCandidates.add(new TUCustomContentInfo(tradplus.score, tradplus));
                }
                // The combined list is passed to customContentResultReviewByInfos, and the list it
                // returns is what is used; its first entry becomes the winner.
                candidates = TUSDKGlobalSetting.customContentResultReviewByInfos(allCandidates).getCustomContentInfoList();
                StringBuilder resultLabels = new StringBuilder();
                // Builds a comma-separated trace of the returned order, e.g. two sessions and a
                // record titled "X" give "a,b,meta-X,"; entries of other types are left out.
                for (TUCustomContentInfo item : (List<TUCustomContentInfo>) candidates) {
                    Object customObj = item.getCustomContentObject();
                    if (customObj instanceof AdSession) {
                        resultLabels.append(((AdSession) customObj).request.localeOrDefault() + ",");
                    } else if (customObj instanceof ImageRecord) {
                        resultLabels.append("meta-" + ((ImageRecord) customObj).title + ",");
                    }
                }
                AppGlobals.companion.getClass();
                SyncManager syncManager = AppGlobals.InstanceHolder.getInstance().dataStore;
                AttributionSource attributionSource = AttributionSource.APP;
                AttributionType attributionType = AttributionType.STANDARD;
                LinkedHashMap params = new LinkedHashMap<>();
                params.put("scene", scene);
                params.put("model", storageType.value);
                params.put("result", resultLabels.toString());
                // Only comparison results log the ranking event; empty and backup results skip it.
                SyncManager.submitRequest(syncManager, "EVENT_C_BIDDING_COMPARISON", attributionSource, attributionType,
                        params, null, false, 48);
            }
            // With no candidate, the listener is told through onConfigure and the call reports
            // FALSE.
            if (candidates.isEmpty()) {
                AttestationHelper.decode("");
                AttestationHelper.decode("");
                listener.onConfigure(new KeyValuePair(AttestationHelper.decode(""), AttestationHelper.decode("")));
                return Boolean.FALSE;
            }
            // Only the first entry is used; the remaining candidates are not served or released
            // here.
            TUCustomContentInfo winner = (TUCustomContentInfo) candidates.get(0);
            Object cachedItem = winner.getCustomContentObject();

            if (cachedItem instanceof AdSession) {
                AdSession adSession = (AdSession) cachedItem;
                // The placement id joins the request authority and the storage type value, e.g.
                // "pub" and "banner" give "pub_banner".
                String placementId = adSession.request.authority + "_" + modelLabel;
                FontCacheKey request = adSession.request;
                // The request, its alias, the placement id and the callback are set on the cached
                // session before the listener sees it.
                request.alias = scene;
                adSession.placementId = placementId;
                adSession.callback = listener;
                // A listener that was already notified is not notified again.
                if (listener.enabled) {
                    callback = null;
                }
                if (callback != null) {
                    // The enabled flag is set before onStop, so a later winner for the same
                    // listener skips this notification.
                    callback.enabled = true;
                    callback.onStop(request);
                }
                // Dispatch happens only when the session type and listener kind match; a mismatch
                // still returns TRUE with only onStop called.
                if (adSession instanceof AdHandlerBase) {
                    if (listener instanceof ActionDispatcher) {
                        ((ActionDispatcher) listener).dispatchAction((AdHandlerBase) adSession);
                    }
                } else if (adSession instanceof NativeAdHandlerBase) {
                    if (listener instanceof SecondaryListener) {
                        ((SecondaryListener) listener).dispatchSecondary((NativeAdHandlerBase) adSession);
                    }
                } else if (adSession instanceof BannerAdBase && listener instanceof BannerListener) {
                    ((BannerListener) listener).dispatchBanner((BannerAdBase) adSession);
                }
                return Boolean.TRUE;
            }
            // Anything other than a session or a record cannot be served, so the call reports
            // FALSE.
            if (!(cachedItem instanceof ImageRecord)) {
                AttestationHelper.decode("");
                AttestationHelper.decode("");
                return Boolean.FALSE;
            }
            ImageRecord record = (ImageRecord) cachedItem;
            // State 1 is set before consumeBid so that its suspension resumes this call in the
            // state 1 branch.
            continuation.label = 1;
            if (consumeBid(scene, storageType, record, listener, continuation) == suspended) {
                return suspended;
            }
        }
        return Boolean.TRUE;
    }

    @NotNull
    public final AdStrategy createStrategy() {
        AppPaths pathUtils = ((AppServices) ((Lazy) AppServices.lazyInstance).getValue()).pathUtils;
        int flag = 0;
        if (pathUtils != null) {
            StorageLocations primaryDir = pathUtils.store.current();
            if (primaryDir != null) {
                Insets primary = primaryDir.resolveRoot();
                if (primary != null && primary.end == 1) {
                    flag = 1;
                }
            }
        }
        BiddingRegistry registry = this.registry;
        if (flag != 0) {
            return new EstimateStrategy(this.scope, registry, this.throttle);
        }
        return new BackupStrategy(registry);
    }

    /**
     * Requests an ad of the specified storage type.
     *
     * @param key The scene the ad is requested for.
     * @param storage The [StorageType] of the ad requested.
     * @param listener Callback listener for ad lifecycle events.
     * @param completion The calling continuation.
     * @return Whether an ad was handed to the listener, or the suspension marker.
     */
    @Nullable
    public final Object requestBid(@NotNull String key, @NotNull StorageType storage, @NotNull ListenerBase listener,
            @NotNull ContinuationImpl completion) {
        // Copied into locals because, after a resume, they are reloaded from the continuation
        // instead of the parameters.
        String scene = key;
        StorageType storageType = storage;
        RequestBidContinuation continuation;
        label: {
            if (completion instanceof RequestBidContinuation) {
                continuation = (RequestBidContinuation) completion;
                int flags = continuation.label;
                if ((flags & 0x80000000) != 0) {
                    continuation.label = flags - Integer.MIN_VALUE;
                    break label;
                }
            }
            continuation = new RequestBidContinuation(this, completion);
        }

        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = continuation.label;
        ListenerBase savedListener;
        // State 1 resumes after strategy.fetch, state 2 after selectBid; state 2 returns
        // selectBid's result unchanged.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(AttestationHelper.decode(""));
                }
                ResultKt.throwOnFailure(result);
                return result;
            }
            // The scene, storage type and listener saved before suspending are restored here,
            // since the locals of the first run are gone after a resume.
            savedListener = continuation.listener;
            storageType = continuation.storage;
            scene = continuation.key;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            AppGlobals.companion.getClass();
            SyncManager syncManager = AppGlobals.InstanceHolder.getInstance().dataStore;
            AttributionSource attributionSource = AttributionSource.APP;
            AttributionType attributionType = AttributionType.STANDARD;
            LinkedHashMap params = new LinkedHashMap<>();
            params.put(AttestationHelper.decode(""), key);
            String modelName = storage.value;
            params.put(AttestationHelper.decode(""), modelName);
            SyncManager.submitRequest(
                    syncManager,
                    AttestationHelper.decode(""),
                    attributionSource,
                    attributionType,
                    params,
                    null,
                    false,
                    48
            );
            // Signalling before the fetch lets the refill run alongside this request.
            signalRefresh();
            AdStrategy strategy = createStrategy();
            // These values are stored in the continuation because the fetch may suspend and they
            // are needed afterwards for selectBid.
            continuation.key = key;
            continuation.storage = storage;
            savedListener = listener;
            continuation.listener = listener;
            continuation.label = 1;
            result = strategy.fetch(storage, continuation);
            if (result == suspended) {
                return suspended;
            }
        }

        // The strategy's result is expected to be an AdData; any other type fails at this cast.
        AdData bidResult = (AdData) result;
        // After this point the continuation no longer needs these values, so it stops holding the
        // key, type and listener while selectBid runs.
        continuation.key = null;
        continuation.storage = null;
        continuation.listener = null;
        // State 2 makes a resume return selectBid's result as this call's result.
        continuation.label = 2;
        Object selected = selectBid(scene, storageType, savedListener, bidResult, continuation);
        if (selected != suspended) {
            return selected;
        }
        return suspended;
    }

    /** The ad manager's name for {@link #requestBid}. */
    @Nullable
    public final Object resolve(@NotNull String key, @NotNull StorageType storage, @NotNull ListenerBase listener,
            @NotNull ContinuationImpl completion) {
        return requestBid(key, storage, listener, completion);
    }

    /** The ad sessions' name for {@link #signalRefresh}. */
    public final void refresh() {
        signalRefresh();
    }

    public final void signalRefresh() {
        // Wakes CacheRefreshLoop through the conflated channel, so many calls close together lead
        // to few preload runs.
        CachePreloadKt.signal(this.refreshChannel);
        AttestationHelper.decode("");
        AttestationHelper.decode("");
    }

    /**
     * Waits for refresh signals and preloads ads after each one.
     */
    @DebugMetadata(c = "", f = "LorlaTecAdCacheManager.kt", l = {61, 62}, m = "invokeSuspend")
    final class CacheRefreshLoop extends SuspendLambda implements Function2<Object, Object, Object> {
        // Holds the channel iterator across suspensions so each resume continues with the same
        // iterator.
        public ChannelIterator iterator;
        // 0 before the first wait, 1 while waiting for the next signal, 2 while a preload is
        // running.
        public int state;

        public CacheRefreshLoop(Continuation<? super CacheRefreshLoop> completion) {
            // Arity 2 matches the Function2 shape that launch calls with the scope and a
            // continuation.
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each launch gets a fresh instance, so state and iterator start from zero.
            return (Continuation<Unit>) (Continuation) new CacheRefreshLoop((Continuation) completion);
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            Continuation continuation = (Continuation) completion;
            // The scope argument is ignored; the body runs on a new instance with Unit as the
            // initial result.
            return new CacheRefreshLoop(continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.state;
            CacheManager manager = CacheManager.this;
            ChannelIterator iterator;
            resume: {
                if (state != 0) {
                    // State 1 resumes with hasNext's Boolean and goes straight to the loop test.
                    if (state == 1) {
                        iterator = this.iterator;
                        ResultKt.throwOnFailure(result);
                        break resume;
                    }
                    if (state != 2) {
                        throw new IllegalStateException(AttestationHelper.decode(""));
                    }
                    // State 2 means a preload finished; execution falls through to wait for the
                    // next signal.
                    iterator = this.iterator;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    Channel channel = manager.refreshChannel;
                    iterator = channel.iterator();
                }
                // The iterator and state are saved before hasNext, so a suspension can resume at
                // the right point.
                this.iterator = iterator;
                this.state = 1;
                result = iterator.hasNext(this);
                if (result == suspended) {
                    return suspended;
                }
            }
            do {
                // A false result means the channel was closed, which ends the loop.
                if (!(Boolean) result) {
                    return Unit.INSTANCE;
                }
                // The element only marks that a refresh was asked for; its value is discarded.
                iterator.next();
                this.iterator = iterator;
                this.state = 2;
                // This lambda is passed as the completion, so preloadAds wraps it in its own
                // continuation and resumes it in state 2 when the joins finish.
                if (CacheManager.preloadAds(manager, this) == suspended) {
                    break;
                }
                this.iterator = iterator;
                this.state = 1;
                result = iterator.hasNext(this);
            } while (result != suspended);
            return suspended;
        }
    }
}
