/*
 * Runs ad-loading waterfalls for one ad unit as suspend state machines. Each open method gets the
 * unit's cached source list from AdRequestLimiterKt and first asks the AdRequestPool for an ad
 * already loaded for the head of the list. Otherwise it walks the list in order: it checks the
 * lifecycle, runs a CanRequestContinuation on the IO dispatcher, then has the network that
 * MediaRegistry finds for the source create and start a handler. The first enabled ToggleState
 * ends the walk with true, and an exhausted list gives false. Each resume re-enters the same
 * method with its continuation, whose label picks the suspension point and whose fields carry the
 * loop variables. One lazily built instance is shared through InstanceHolder.
 */
package app.ads;


import app.core2.FontCacheKey;
import app.core2.Insets;
import app.core2.TextStyle;
import app.core2.StorageLocations;
import app.core2.StorageType;
import app.core2.ToggleState;
import app.core3.AppServices;
import app.services.ServiceConnectionHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import app.events.ActionDispatcher;
import app.events.ActionListener;
import app.events.BannerListener;
import app.events.SecondaryListener;
import app.ads3.ActivityAdLoadCallback;
import app.ads3.FragmentAdLoadCallback;
import app.attest.AttestationHelper;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import ads.network.AdNetworkBase;
import ads.network.MediaRegistry;
import ads.revenue.AdRequestLimiterKt;
import ads.revenue.AdRequestPool;
import ads.revenue.CanRequestContinuation;
import ads.revenue.RemoteConfigParser;
import ads2.AdHandlerBase;
import ads2.BannerAdBase;
import ads2.FragmentAdHandlerBase;
import ads2.NativeAdHandlerBase;
import ads2.PipelineStep;
import ad.meta.BiddingAdCacheManager;
import com.priratec.recovery.valuesper.helper.AppGlobals;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Tries the cached ad sources of an ad unit in order until the handler of one
 * of them reports success.
 */
public final class StorageAccessFlow {

    /**
     * Holds a single property reference, created in the static initializer with flag 0.
     */
    public static final KProperty<Object>[] delegatedProperties;
    @NotNull
    public static final InstanceHolder holder2;
    @NotNull
    public static final Object instanceLazy;
    @NotNull
    public final CoroutineScope scope;
    @NotNull
    public final RemoteConfigParser pathResolver;
    @NotNull
    public final AdRequestLimiterKt fileStore;
    @NotNull
    public final MediaRegistry mediaRegistry;
    @NotNull
    public final AdRequestPool matcher;
    @NotNull
    public final BiddingAdCacheManager uriResolver;
    /** The custom-bidding cache under the name the ad sessions use (their placement lists). */
    @NotNull
    public final BiddingAdCacheManager policy;
    /** The instance holder under the name the bidding cache uses. */
    @NotNull
    public static final InstanceHolder companion;

    static {
        AttestationHelper.decode("");
        delegatedProperties = new KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(StorageAccessFlow.class,
                AttestationHelper.decode(""), AttestationHelper.decode(""), 0)};
        // holder2 must be assigned before companion, because companion copies its value at that
        // point; reversing the two lines would leave companion null.
        holder2 = new InstanceHolder();
        companion = holder2;
        // SYNCHRONIZED mode makes the first getValue take a lock, so concurrent first calls still
        // produce a single instance.
        instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ObjectFactory(0));
    }

    /** The instance holder under the names the config refresh uses. */
    public static final InstanceHolder Companion = holder2, Holder = holder2;

    /**
     * Every field is final, so the constructor must set each one; policy is set last because it
     * copies uriResolver.
     */
    public StorageAccessFlow() {
        CoroutineDispatcher contextHolder = Dispatchers.getDefault();
        // The scope's context is the IO dispatcher only, with no Job passed in here.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.pathResolver = new RemoteConfigParser();
        this.fileStore = new AdRequestLimiterKt();
        this.mediaRegistry = new MediaRegistry();
        this.matcher = new AdRequestPool();
        this.uriResolver = new BiddingAdCacheManager();
        // Aliases the cache, so changes made through policy are seen through uriResolver and the
        // other way round.
        this.policy = this.uriResolver;
    }


    /**
     * Waterfall for ActionDispatcher loaders. It returns Boolean true when an ad is preloaded or a
     * source's handler reports enabled, false when there is no cached list or every source fails,
     * and COROUTINE_SUSPENDED while it waits. Label 0 is a fresh call, label 1 the resume after
     * the IO request check, and label 2 the resume after resolveHandlerResult. For example, with
     * sources [A, B], A passes its check but its toggle is not enabled, so the loop moves to B,
     * and B's enabled toggle returns true.
     */
    public static final Object openFirstMatch(StorageAccessFlow flow, FragmentActivity activity,
                                              String adUnitId, ActionDispatcher loader, Lifecycle lifecycleOwner,
                                              ContinuationImpl continuation) {
        LoadApiContinuation state;
        // Reuse the continuation when this call resumes a suspended run
        resumeCheck:
        {
            // A set sign bit in labelBits marks a call coming back through this same continuation.
            // Subtracting MIN_VALUE clears that bit, so a stored MIN_VALUE + 2 becomes label 2.
            if (continuation instanceof LoadApiContinuation) {
                state = (LoadApiContinuation) continuation;
                if ((state.labelBits & Integer.MIN_VALUE) != 0) {
                    state.labelBits -= Integer.MIN_VALUE;
                    break resumeCheck;
                }
            }

            // Any other continuation means a fresh call, so a new state object wraps the caller's
            // continuation and its label starts at 0.
            state = new LoadApiContinuation(flow, continuation);
        }

        // On resume, result holds what the finished suspension produced: a Boolean after label 1
        // and a ToggleState after label 2.
        Object result = state.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.labelBits;
        AdRequestLimiterKt fileStore = flow.fileStore;
        FontCacheKey source;
        Iterator iterator;
        Lifecycle lcOwner;
        ActionDispatcher load;
        String key;
        FragmentActivity ctx;
        int index;
        checkFailed:
        {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        // Only labels 0, 1 and 2 are ever stored by this method, so any other
                        // value is an inconsistent state and throws.
                        throw new IllegalStateException(AttestationHelper.decode(""));
                    }

                    // Label 2: resolveHandlerResult completed after suspending. The loop variables
                    // are restored from the state, and control falls through to inspect the
                    // ToggleState.
                    index = state.index;
                    source = state.adSource;
                    iterator = state.adIterator;
                    lcOwner = state.lifecycleOwner;
                    load = state.loader;
                    key = state.adUnitId;
                    ctx = state.activity;
                    // Rethrows if the resumed result carries a failure, so an error in the handler
                    // step propagates out of the waterfall instead of skipping the source.
                    ResultKt.throwOnFailure(result);
                } else {
                    // Label 1: the IO request check completed after suspending. A false answer
                    // breaks out to the loop, which tries the next source.
                    int attempt = state.attempt;
                    index = state.index;
                    source = state.adSource;
                    iterator = state.adIterator;
                    lcOwner = state.lifecycleOwner;
                    load = state.loader;
                    key = state.adUnitId;
                    ctx = state.activity;
                    ResultKt.throwOnFailure(result);
                    if (!(Boolean) result) {
                        break checkFailed;
                    }

                    // All loop variables are saved before the call, so a suspension inside
                    // resolveHandlerResult can resume at label 2 with the same source and iterator
                    // position.
                    state.activity = ctx;
                    state.adUnitId = key;
                    state.loader = load;
                    state.lifecycleOwner = lcOwner;
                    state.adIterator = iterator;
                    state.adSource = source;
                    state.index = index;
                    state.attempt = attempt;
                    state.labelBits = 2;
                    result = flow.resolveHandlerResult(source, load, state);
                    if (result == suspended) {
                        return suspended;
                    }
                }

                // A null toggle means the source had no network or no handler. A toggle that is
                // present but not enabled means the handler ran without success. In both cases
                // control falls out to the loop and the next source is tried.
                ToggleState toggle = (ToggleState) result;
                if (toggle == null) {
                    AttestationHelper.decode("");
                    source.cacheKeyWithLocale();
                } else {
                    if (toggle.enabled) {
                        AttestationHelper.decode("");
                        Objects.toString(source);
                        return true;
                    }

                    AttestationHelper.decode("");
                    Objects.toString(source);
                }
            } else {
                // Fresh call: fetch the source list for adUnitId and try the preloaded shortcut
                // before starting the waterfall.
                ResultKt.throwOnFailure(result);
                fileStore.getClass();
                // A null list means the unit has no cached sources, so there is nothing to try and
                // the result is false.
                List cachedAds = AdRequestLimiterKt.getCachedAds(adUnitId);
                if (cachedAds == null) {
                    return false;
                }

                // Only the head of the list is offered to the pool, and an empty list makes get(0)
                // throw IndexOutOfBoundsException.
                FontCacheKey first = (FontCacheKey) cachedAds.get(0);
                AdRequestPool matcher = flow.matcher;
                load = loader;
                if (matcher.obtainLoadedAd(first, loader) != null) {
                    return true;
                }

                // The walk starts from the head again, so the first source still goes through the
                // request check after the pool had no loaded ad for it.
                iterator = cachedAds.iterator();
                lcOwner = lifecycleOwner;
                index = 0;
                ctx = activity;
                key = adUnitId;
            }
        }

        // Sources are taken strictly in list order from the shared iterator, which is kept in the
        // state so a resume continues after the current source.
        while (iterator.hasNext()) {
            source = (FontCacheKey) iterator.next();
            fileStore.getClass();
            // Sources are passed over without a request when isLifecycleAtLeastCreated rejects the
            // activity and lifecycle. The iterator still advances, so a lifecycle that never
            // qualifies drains the list and ends in false.
            if (AdRequestLimiterKt.isLifecycleAtLeastCreated(ctx, lcOwner)) {
                state.activity = ctx;
                state.adUnitId = key;
                state.loader = load;
                state.lifecycleOwner = lcOwner;
                state.adIterator = iterator;
                state.adSource = source;
                state.index = index;
                state.attempt = 0;
                // Label 1 is stored before withContext, so a suspended check resumes in the
                // label-1 branch with result holding its Boolean.
                state.labelBits = 1;
                CoroutineDispatcher contextHolder = Dispatchers.getDefault();
                // The CanRequestContinuation runs on Dispatchers.IO, and its Boolean decides
                // whether this source may be requested at all.
                result = BuildersKt.withContext(
                        Dispatchers.getIO(),
                        new CanRequestContinuation(source, fileStore, null),
                        state
                );
                if (result == suspended) {
                    return suspended;
                }

                int attempt = 0;
                if ((Boolean) result) {
                    state.activity = ctx;
                    state.adUnitId = key;
                    state.loader = load;
                    state.lifecycleOwner = lcOwner;
                    state.adIterator = iterator;
                    state.adSource = source;
                    state.index = index;
                    state.attempt = attempt;
                    state.labelBits = 2;
                    // Same handler step as the label-1 resume path, reached here when withContext
                    // returned its value without suspending.
                    Object handled = flow.resolveHandlerResult(source, load, state);
                    if (handled == suspended) {
                        return suspended;
                    }

                    // Same outcome rules as the resume path: null or not enabled moves on, and
                    // enabled returns true at once.
                    ToggleState toggle = (ToggleState) handled;
                    if (toggle == null) {
                        AttestationHelper.decode("");
                        source.cacheKeyWithLocale();
                    } else {
                        if (toggle.enabled) {
                            AttestationHelper.decode("");
                            Objects.toString(source);
                            return true;
                        }

                        AttestationHelper.decode("");
                        Objects.toString(source);
                    }
                }
            }
        }

        // Reached only after every source was skipped, failed its request check, or produced no
        // enabled toggle.
        return false;
    }

    /**
     * Waterfall for FragmentAdLoadCallback with the handler steps inlined instead of delegated. It
     * uses labels 1 to 3: after the request check, after createFragmentHandler, and after
     * handler.start. The step variable drives a loop, so a resumed label and a result returned
     * directly both enter the same case. It returns Boolean.TRUE when a preloaded ad or an enabled
     * toggle is found, Boolean.FALSE when the list is missing or exhausted, and
     * COROUTINE_SUSPENDED while waiting.
     */
    public static final Object openWithFragmentCallback(StorageAccessFlow flow, FragmentActivity activity,
                                                        String adUnitId, FragmentAdLoadCallback loadCallback,
                                                        Lifecycle lifecycleOwner, ContinuationImpl continuation) {
        LoadFragmentContinuation state;
        // Reuse the continuation when this call resumes a suspended run
        resumeCheck:
        {
            if (continuation instanceof LoadFragmentContinuation) {
                state = (LoadFragmentContinuation) continuation;
                if ((state.labelBits & Integer.MIN_VALUE) != 0) {
                    state.labelBits -= Integer.MIN_VALUE;
                    break resumeCheck;
                }
            }

            state = new LoadFragmentContinuation(flow, continuation);
        }

        Object result = state.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.labelBits;
        AdRequestLimiterKt fileStore = flow.fileStore;
        // The locals are grouped by the step that fills them: loop ones for the walk, check ones
        // after the request check, and handler ones after handler creation. Each step change
        // copies one group into the next.
        int index = 0;
        FontCacheKey source = null;
        Iterator iterator = null;
        Lifecycle owner = null;
        ActionListener callback = null;
        String unitId = null;
        FragmentActivity currentActivity = null;
        int attempt = 0;
        int handlerIndex = 0;
        String handlerUnitId = null;
        FragmentActivity handlerActivity = null;
        Iterator checkIterator = null;
        LoadFragmentContinuation checkState = null;
        String loopUnitId = null;
        int checkIndex = 0;
        int checkAttempt = 0;
        Lifecycle loopOwner = null;
        FontCacheKey candidate = null;
        ActionListener loopCallback = null;
        Iterator loopIterator = null;
        LoadFragmentContinuation loopState = null;
        int loopIndex = 0;
        FragmentActivity loopActivity = null;
        // 0: next candidate, 1: request check done, 2: handler created, 3: handler finished
        int step;
        // Each resume label restores the variable group its step expects and sets step to match,
        // so the loop continues exactly where the suspension happened.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    if (label != 3) {
                        // Only labels 0 to 3 are stored by this method, so anything else throws.
                        throw new IllegalStateException(AttestationHelper.decode(""));
                    }

                    // Label 3: handler.start finished, and result holds its ToggleState for the
                    // default case.
                    index = state.index;
                    source = state.adSource;
                    iterator = state.adIterator;
                    owner = state.lifecycleOwner;
                    callback = state.loader;
                    unitId = state.adUnitId;
                    currentActivity = state.activity;
                    ResultKt.throwOnFailure(result);
                    step = 3;
                } else {
                    // Label 2: createFragmentHandler finished, and result holds the handler or
                    // null for case 2.
                    attempt = state.attempt;
                    handlerIndex = state.index;
                    source = state.adSource;
                    iterator = state.adIterator;
                    owner = state.lifecycleOwner;
                    callback = state.loader;
                    handlerUnitId = state.adUnitId;
                    handlerActivity = state.activity;
                    ResultKt.throwOnFailure(result);
                    step = 2;
                }
            } else {
                // Label 1: the request check finished. checkState is pointed at the state so case
                // 1 can save into it again.
                checkAttempt = state.attempt;
                checkIndex = state.index;
                candidate = state.adSource;
                checkIterator = state.adIterator;
                loopOwner = state.lifecycleOwner;
                loopCallback = state.loader;
                loopUnitId = state.adUnitId;
                currentActivity = state.activity;
                ResultKt.throwOnFailure(result);
                checkState = state;
                step = 1;
            }
        } else {
            ResultKt.throwOnFailure(result);
            fileStore.getClass();
            // A null source list ends the call with Boolean.FALSE, and an empty one throws at
            // get(0).
            List cachedAds = AdRequestLimiterKt.getCachedAds(adUnitId);
            if (cachedAds == null) {
                return Boolean.FALSE;
            }

            FontCacheKey first = (FontCacheKey) cachedAds.get(0);
            AdRequestPool matcher = flow.matcher;
            loopCallback = loadCallback;
            // A loaded ad for the head source short-circuits the whole waterfall.
            if (matcher.obtainLoadedAd(first, loadCallback) != null) {
                return Boolean.TRUE;
            }

            loopIterator = cachedAds.iterator();
            loopOwner = lifecycleOwner;
            loopState = state;
            loopIndex = 0;
            loopActivity = activity;
            loopUnitId = adUnitId;
            step = 0;
        }

        while (true) {
            handled:
            {
                PipelineStep handler;
                switch (step) {
                    case 0:
                        // Step 0 takes the next candidate, or returns FALSE once the iterator is
                        // exhausted.
                        if (loopIterator.hasNext()) {
                            candidate = (FontCacheKey) loopIterator.next();
                            fileStore.getClass();
                            // Candidates that fail the lifecycle check are skipped; staying at
                            // step 0 simply pulls the next one.
                            if (!AdRequestLimiterKt.isLifecycleAtLeastCreated(loopActivity, loopOwner)) {
                                step = 0;
                                continue;
                            }

                            loopState.activity = loopActivity;
                            loopState.adUnitId = loopUnitId;
                            loopState.loader = loopCallback;
                            loopState.lifecycleOwner = loopOwner;
                            loopState.adIterator = loopIterator;
                            loopState.adSource = candidate;
                            loopState.index = loopIndex;
                            loopState.attempt = 0;
                            // Label 1 is stored first, so a suspended check resumes through the
                            // label-1 branch above.
                            loopState.labelBits = 1;
                            CoroutineDispatcher contextHolder = Dispatchers.getDefault();
                            result = BuildersKt.withContext(
                                    Dispatchers.getIO(),
                                    new CanRequestContinuation(candidate, fileStore, null),
                                    loopState
                            );
                            if (result == suspended) {
                                return suspended;
                            }

                            // The check returned directly: the loop group moves into the check
                            // group and step 1 reads the Boolean now in result.
                            currentActivity = loopActivity;
                            checkIndex = loopIndex;
                            checkState = loopState;
                            checkIterator = loopIterator;
                            checkAttempt = 0;
                            step = 1;
                            continue;
                        }

                        return Boolean.FALSE;
                    case 1:
                        {
                            // A failed check copies the check group back into the loop group and
                            // returns to step 0 for the next candidate.
                            if (!(Boolean) result) {
                                loopIterator = checkIterator;
                                loopState = checkState;
                                loopIndex = checkIndex;
                                loopActivity = currentActivity;
                                step = 0;
                                continue;
                            }

                            // Without a registered network, handler is set to null below, and the
                            // candidate is dropped in favour of the next one.
                            AdNetworkBase network = flow.mediaRegistry.findNetwork(candidate);
                            if (network != null) {
                                checkState.activity = currentActivity;
                                checkState.adUnitId = loopUnitId;
                                checkState.loader = loopCallback;
                                checkState.lifecycleOwner = loopOwner;
                                checkState.adIterator = checkIterator;
                                checkState.adSource = candidate;
                                checkState.index = checkIndex;
                                checkState.attempt = checkAttempt;
                                // Label 2 is saved before creation, so a suspended
                                // createFragmentHandler resumes at step 2 with result holding the
                                // handler.
                                checkState.labelBits = 2;
                                result = network.createFragmentHandler(candidate, loopCallback, checkState);
                                if (result == suspended) {
                                    return suspended;
                                }

                                // Creation returned directly, so the check group is copied into
                                // the handler group and step 2 handles the result.
                                handlerUnitId = loopUnitId;
                                state = checkState;
                                iterator = checkIterator;
                                source = candidate;
                                owner = loopOwner;
                                attempt = checkAttempt;
                                handlerIndex = checkIndex;
                                callback = loopCallback;
                                handlerActivity = currentActivity;
                                step = 2;
                                continue;
                            }

                            handler = null;
                            unitId = loopUnitId;
                            state = checkState;
                            iterator = checkIterator;
                            source = candidate;
                            owner = loopOwner;
                            index = checkIndex;
                            callback = loopCallback;
                            break;
                        }
                    case 2:
                        // Step 2 may receive null when the network produced no handler. The null
                        // check after the switch covers that case.
                        handler = (FragmentAdHandlerBase) result;
                        checkAttempt = attempt;
                        index = handlerIndex;
                        currentActivity = handlerActivity;
                        unitId = handlerUnitId;
                        break;
                    default:
                        {
                            // Step 3 reads enabled directly, so a null ToggleState from start
                            // would throw NullPointerException here. An enabled toggle returns
                            // TRUE, and otherwise break handled resets for the next candidate.
                            if (((ToggleState) result).enabled) {
                                AttestationHelper.decode("");
                                Objects.toString(source);
                                return Boolean.TRUE;
                            }

                            AttestationHelper.decode("");
                            Objects.toString(source);
                            break handled;
                        }
                }

                // Label 3 is stored before start so that a suspended start resumes through the
                // label-3 branch into step 3.
                if (handler != null) {
                    state.activity = currentActivity;
                    state.adUnitId = unitId;
                    state.loader = callback;
                    state.lifecycleOwner = owner;
                    state.adIterator = iterator;
                    state.adSource = source;
                    state.index = index;
                    state.attempt = checkAttempt;
                    state.labelBits = 3;
                    result = handler.start(state);
                    if (result == suspended) {
                        // This unlabeled break leaves the while loop itself, ending at the final
                        // return of COROUTINE_SUSPENDED.
                        break;
                    }

                    // start returned directly, so step 3 inspects the ToggleState now held in
                    // result.
                    step = 3;
                    continue;
                }

                AttestationHelper.decode("");
                source.cacheKeyWithLocale();
            }

            // Reached after a non-enabled toggle or a null handler. The current group becomes the
            // loop group again, so step 0 continues with the same iterator.
            loopState = state;
            loopUnitId = unitId;
            loopCallback = callback;
            loopActivity = currentActivity;
            loopOwner = owner;
            loopIterator = iterator;
            loopIndex = index;
            step = 0;
        }

        // Only the suspended-start break reaches this line; every other exit returns inside the
        // loop.
        return suspended;
    }

    /**
     * Grants access for a StorageType from the root Insets of the storage service reached through
     * the shared AppServices connection. left must be 1, and then right must be 1 for PRIMARY,
     * bottom for SECONDARY or start for BANNER. No connection, no locations, null insets or any
     * other type gives false. For example, left 1 and bottom 1 with SECONDARY gives true, while
     * left 0 gives false for every type.
     */
    public static final boolean isStatusGranted(StorageAccessFlow flow, StorageType type) {
        flow.getClass();
        ServiceConnectionHolder connection =
                ((AppServices) ((Lazy) AppServices.instanceLazy).getValue()).connection;
        StorageLocations locations;
        if (connection != null) {
            locations = connection.service.getStorageLocations();
        } else {
            locations = null;
        }

        boolean granted = false;
        if (locations != null) {
            Insets insets = locations.resolveRoot();
            if (insets != null) {
                AttestationHelper.decode("");
                insets.toString();
                // A left value other than 1 skips the switch and leaves granted false for every
                // type.
                if (insets.left == 1) {
                    switch (type) {
                        // Each case breaks out only when its own field is 1, and otherwise returns
                        // false at once.
                        case PRIMARY:
                            if (insets.right == 1) {
                                break;
                            }
                            return granted;
                        case SECONDARY:
                            if (insets.bottom == 1) {
                                break;
                            }
                            return granted;
                        case BANNER:
                            if (insets.start == 1) {
                                break;
                            }
                            return granted;
                        default:
                            return granted;
                    }
                    // Only a matching case reaches this assignment, through its break.
                    granted = true;
                }
            }
        }

        return granted;
    }

    /**
     * Waterfall for ActivityAdLoadCallback loaders, with the same labels and outcomes as
     * openFirstMatch. The loader is held as a SecondaryListener, and the handler step goes through
     * resolvePickerResult, which creates and starts a native handler.
     */
    public static final Object openWithPicker(StorageAccessFlow flow, FragmentActivity activity,
                                              String adUnitId, ActivityAdLoadCallback loadCB, Lifecycle lifecycleOwner,
                                              ContinuationImpl continuation) {
        LoadNativeContinuation state;
        // Reuse the continuation when this call resumes a suspended run
        resumeCheck:
        {
            // A set sign bit marks a resume of this same continuation; clearing it leaves the
            // stored label.
            if (continuation instanceof LoadNativeContinuation) {
                state = (LoadNativeContinuation) continuation;
                if ((state.labelBits & Integer.MIN_VALUE) != 0) {
                    state.labelBits -= Integer.MIN_VALUE;
                    break resumeCheck;
                }
            }

            state = new LoadNativeContinuation(flow, continuation);
        }

        Object result = state.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.labelBits;
        AdRequestLimiterKt fileStore = flow.fileStore;
        FontCacheKey source;
        Iterator iterator;
        SecondaryListener load;
        FragmentActivity ctx;
        String key;
        int index;
        Lifecycle lcOwner;
        checkFailed:
        {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        // Labels other than 0, 1 and 2 are never stored here, so they throw.
                        throw new IllegalStateException(AttestationHelper.decode(""));
                    }

                    // Label 2: resolvePickerResult finished, and result holds its ToggleState or
                    // null.
                    index = state.index;
                    source = state.adSource;
                    iterator = state.adIterator;
                    lcOwner = state.lifecycleOwner;
                    load = state.loader;
                    key = state.adUnitId;
                    ctx = state.activity;
                    ResultKt.throwOnFailure(result);
                } else {
                    int attempt = state.attempt;
                    index = state.index;
                    source = state.adSource;
                    iterator = state.adIterator;
                    lcOwner = state.lifecycleOwner;
                    load = state.loader;
                    key = state.adUnitId;
                    ctx = state.activity;
                    ResultKt.throwOnFailure(result);
                    // Label 1 with a false check goes straight to the loop for the next source.
                    if (!(Boolean) result) {
                        break checkFailed;
                    }

                    state.activity = ctx;
                    state.adUnitId = key;
                    state.loader = load;
                    state.lifecycleOwner = lcOwner;
                    state.adIterator = iterator;
                    state.adSource = source;
                    state.index = index;
                    state.attempt = attempt;
                    // Label 2 is saved before the picker step so that its suspension resumes in
                    // the label-2 branch.
                    state.labelBits = 2;
                    result = flow.resolvePickerResult(source, load, state);
                    if (result == suspended) {
                        return suspended;
                    }
                }

                // Null means no network or no native handler. Both null and a non-enabled toggle
                // fall through to the next source.
                ToggleState toggle = (ToggleState) result;
                if (toggle == null) {
                    AttestationHelper.decode("");
                    source.cacheKeyWithLocale();
                } else {
                    if (toggle.enabled) {
                        AttestationHelper.decode("");
                        Objects.toString(source);
                        return true;
                    }

                    AttestationHelper.decode("");
                    Objects.toString(source);
                }
            } else {
                ResultKt.throwOnFailure(result);
                fileStore.getClass();
                // A missing list gives false, and an empty list throws at get(0).
                List cachedAds = AdRequestLimiterKt.getCachedAds(adUnitId);
                if (cachedAds == null) {
                    return false;
                }

                FontCacheKey first = (FontCacheKey) cachedAds.get(0);
                AdRequestPool matcher = flow.matcher;
                load = loadCB;
                // A loaded ad for the head source returns true before any request is checked.
                if (matcher.obtainLoadedAd(first, loadCB) != null) {
                    return true;
                }

                iterator = cachedAds.iterator();
                lcOwner = lifecycleOwner;
                index = 0;
                ctx = activity;
                key = adUnitId;
            }
        }

        // Walks the remaining sources in order from the iterator saved in the state.
        while (iterator.hasNext()) {
            source = (FontCacheKey) iterator.next();
            fileStore.getClass();
            // A lifecycle that fails the check skips the source without suspending.
            if (AdRequestLimiterKt.isLifecycleAtLeastCreated(ctx, lcOwner)) {
                state.activity = ctx;
                state.adUnitId = key;
                state.loader = load;
                state.lifecycleOwner = lcOwner;
                state.adIterator = iterator;
                state.adSource = source;
                state.index = index;
                state.attempt = 0;
                state.labelBits = 1;
                CoroutineDispatcher contextHolder = Dispatchers.getDefault();
                // The request check runs on Dispatchers.IO with label 1 already stored for a
                // suspended resume.
                result = BuildersKt.withContext(
                        Dispatchers.getIO(),
                        new CanRequestContinuation(source, fileStore, null),
                        state
                );
                if (result == suspended) {
                    return suspended;
                }

                int attempt = 0;
                if ((Boolean) result) {
                    state.activity = ctx;
                    state.adUnitId = key;
                    state.loader = load;
                    state.lifecycleOwner = lcOwner;
                    state.adIterator = iterator;
                    state.adSource = source;
                    state.index = index;
                    state.attempt = attempt;
                    state.labelBits = 2;
                    // Reached when the check returned true without suspending. The outcome
                    // handling matches the label-2 resume path.
                    Object handled = flow.resolvePickerResult(source, load, state);
                    if (handled == suspended) {
                        return suspended;
                    }

                    ToggleState toggle = (ToggleState) handled;
                    if (toggle == null) {
                        AttestationHelper.decode("");
                        source.cacheKeyWithLocale();
                    } else {
                        if (toggle.enabled) {
                            AttestationHelper.decode("");
                            Objects.toString(source);
                            return true;
                        }

                        AttestationHelper.decode("");
                        Objects.toString(source);
                    }
                }
            }
        }

        // Every source was skipped, refused by its check, or gave no enabled toggle.
        return false;
    }

    /**
     * Returns false on every path.
     */
    public static boolean hasStoragePermission() {
        AppGlobals.companion.getClass();
        TextStyle session = AppGlobals.Holder.get().session;
        return false;
    }

    /**
     * Runs the API handler step for one source. It looks up the network, suspends in
     * createApiHandler at label 1, then suspends in the handler's start at label 2. It returns the
     * ToggleState, null when there is no network or no handler, or COROUTINE_SUSPENDED.
     * openFirstMatch treats a null result and a non-enabled toggle alike and moves to the next
     * source.
     */
    @Nullable
    public final Object resolveHandlerResult(@NotNull FontCacheKey source, @Nullable ActionDispatcher loader,
                                             @NotNull ContinuationImpl continuation) {
        StartLoadingApiAdContinuation state;
        resumeCheck:
        {
            if (continuation instanceof StartLoadingApiAdContinuation) {
                state = (StartLoadingApiAdContinuation) continuation;
                // The sign bit marks a resume of this continuation. Clearing it reveals label 1 or
                // 2.
                if ((state.labelBits & Integer.MIN_VALUE) != 0) {
                    state.labelBits -= Integer.MIN_VALUE;
                    break resumeCheck;
                }
            }

            state = new StartLoadingApiAdContinuation(this, continuation);
        }

        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.labelBits;
        // Label 2 returns start's result unchanged. Label 1 falls through to the handler code with
        // result holding the created handler.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(AttestationHelper.decode(""));
                }

                ResultKt.throwOnFailure(result);
                return (ToggleState) result;
            }

            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            AdNetworkBase network = this.mediaRegistry.findNetwork(source);
            // A source with no network returns null before any handler work, so nothing suspends.
            if (network == null) {
                return null;
            }

            // Label 1 is set before creation so that a suspended createApiHandler resumes into the
            // handler code below.
            state.labelBits = 1;
            result = network.createApiHandler(source, loader, state);
            if (result == suspended) {
                return suspended;
            }
        }

        PipelineStep handler = (AdHandlerBase) result;
        // A network that could not create a handler also yields null, which the caller handles
        // like a missing network.
        if (handler == null) {
            return null;
        }

        // Label 2 is set before start, so a suspended start resumes at the branch that returns its
        // ToggleState.
        state.labelBits = 2;
        result = handler.start(state);
        if (result == suspended) {
            return suspended;
        }

        return (ToggleState) result;
    }

    /**
     * Native variant of the handler step, used by openWithPicker. It calls createNativeHandler at
     * label 1 and startNative at label 2, and returns null when the network or handler is missing.
     */
    @Nullable
    public final Object resolvePickerResult(@NotNull FontCacheKey source, @Nullable SecondaryListener listener,
                                            @NotNull ContinuationImpl continuation) {
        StartLoadingNativeAdContinuation state;
        resumeCheck:
        {
            if (continuation instanceof StartLoadingNativeAdContinuation) {
                state = (StartLoadingNativeAdContinuation) continuation;
                // Clears the resume bit so the saved label drives the branch below.
                if ((state.labelBits & Integer.MIN_VALUE) != 0) {
                    state.labelBits -= Integer.MIN_VALUE;
                    break resumeCheck;
                }
            }

            state = new StartLoadingNativeAdContinuation(this, continuation);
        }

        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.labelBits;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(AttestationHelper.decode(""));
                }

                ResultKt.throwOnFailure(result);
                return (ToggleState) result;
            }

            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            AdNetworkBase network = this.mediaRegistry.findNetwork(source);
            // No network for the source means null is returned, which the picker waterfall treats
            // as a failed source.
            if (network == null) {
                return null;
            }

            // Label 1 is stored before the call, so a suspended creation resumes with result
            // holding the native handler.
            state.labelBits = 1;
            result = network.createNativeHandler(source, listener, state);
            if (result == suspended) {
                return suspended;
            }
        }

        NativeAdHandlerBase handler = (NativeAdHandlerBase) result;
        if (handler == null) {
            return null;
        }

        // Label 2 is stored before startNative, so its suspended result comes back through the
        // label-2 branch.
        state.labelBits = 2;
        result = handler.startNative(state);
        if (result == suspended) {
            return suspended;
        }

        return (ToggleState) result;
    }

    /**
     * Banner variant of the handler step. It calls createBannerHandler at label 1 and startBanner
     * at label 2, with the same null results for a missing network or handler; resolveDialogStep
     * forwards to it.
     */
    @Nullable
    public final Object resolveDialogResult(@NotNull FontCacheKey source, @Nullable BannerListener listener,
                                            @NotNull ContinuationImpl continuation) {
        ReferrerInfo state;
        resumeCheck:
        {
            if (continuation instanceof ReferrerInfo) {
                state = (ReferrerInfo) continuation;
                // Clears the resume bit so the stored label selects the branch.
                if ((state.labelBits & Integer.MIN_VALUE) != 0) {
                    state.labelBits -= Integer.MIN_VALUE;
                    break resumeCheck;
                }
            }

            state = new ReferrerInfo(this, continuation);
        }

        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.labelBits;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(AttestationHelper.decode(""));
                }

                ResultKt.throwOnFailure(result);
                return (ToggleState) result;
            }

            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            AdNetworkBase network = this.mediaRegistry.findNetwork(source);
            // A missing network returns null without suspending.
            if (network == null) {
                return null;
            }

            // Label 1 before creation, so a suspended createBannerHandler resumes in the handler
            // code.
            state.labelBits = 1;
            result = network.createBannerHandler(source, listener, state);
            if (result == suspended) {
                return suspended;
            }
        }

        BannerAdBase handler = (BannerAdBase) result;
        if (handler == null) {
            return null;
        }

        // Label 2 before startBanner, so its suspended result returns through the label-2 branch.
        state.labelBits = 2;
        result = handler.startBanner(state);
        if (result == suspended) {
            return suspended;
        }

        return (ToggleState) result;
    }

    /** The ad manager (the callers' other accessor). */
    @NotNull
    public static StorageAccessFlow getInstance() {
        // Delegates to InstanceHolder, so both accessors return the same lazily built instance.
        return InstanceHolder.getInstance();
    }

    /** The app-open waterfall under the name its load task calls. */
    public static final Object openMatchingItems(StorageAccessFlow flow, FragmentActivity activity,
                                                 String adUnitId, FragmentAdLoadCallback loadCallback,
                                                 Lifecycle lifecycleOwner, ContinuationImpl continuation) {
        // Passes every argument through unchanged, so the labels, continuation and return values
        // are those of openWithFragmentCallback.
        return openWithFragmentCallback(flow, activity, adUnitId, loadCallback, lifecycleOwner, continuation);
    }

    // The per-unit steps for callers that hold a plain continuation (AdManagerSteps.kt).
    public final Object resolveHandlerStep(FontCacheKey source, ActionDispatcher loader, kotlin.coroutines.Continuation continuation) {
        // The cast requires a ContinuationImpl; any other Continuation throws ClassCastException
        // before the step starts.
        return resolveHandlerResult(source, loader, (ContinuationImpl) continuation);
    }

    public final Object resolvePickerStep(FontCacheKey source, SecondaryListener listener, kotlin.coroutines.Continuation continuation) {
        // Same cast rule as resolveHandlerStep, forwarding to the native step.
        return resolvePickerResult(source, listener, (ContinuationImpl) continuation);
    }

    public final Object resolveDialogStep(FontCacheKey source, BannerListener listener, kotlin.coroutines.Continuation continuation) {
        // Same cast rule, forwarding to the banner step.
        return resolveDialogResult(source, listener, (ContinuationImpl) continuation);
    }

    /**
     * Accessor holder with no state of its own; it reads the shared instanceLazy field of the
     * outer class.
     */
    public static final class InstanceHolder {

        @NotNull
        public static StorageAccessFlow getInstance() {
            // The first call builds the instance under the Lazy's lock, and later calls return the
            // cached value.
            return (StorageAccessFlow) ((Lazy) StorageAccessFlow.instanceLazy).getValue();
        }
    }
}
