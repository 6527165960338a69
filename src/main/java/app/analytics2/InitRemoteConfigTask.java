/*
 * Runs remote-config start-up as a resumable coroutine body. It tags analytics with a hashed
 * device id, builds a config fetcher from the captured parameters, fetches with a one-hour minimum
 * interval, and may then load XML defaults. After that it hands the fetcher to the shared holder,
 * runs an optional callback and starts network-driven refresh triggers. The label field records
 * where to resume (0 start, 1 after the fetch, 2 after the defaults), and the fields mirror locals
 * across each suspension. Failures inside these stages are printed rather than rethrown.
 */
package app.analytics2;

import app.edgetoedge.ConfigRefreshCallback;

import app.core2.TextStyle;
import app.core2.NamedPair;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.ads3.AttestationService;

import app.attest.AttestationHelper;

import app.connectivity.NetworkMonitor;
import app.connectivity.CloudConfigTriggerConfig;

import app.remoteconfig.ClientConfig;
import app.remoteconfig.ConfigFetcher;
import app.remoteconfig.DefaultsXmlParser;
import app.remoteconfig.FetchIntervals;

import ads.util.DeviceInfo;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.priratec.recovery.valuesper.MainApplication;
import com.priratec.recovery.valuesper.helper.AppGlobals;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Two-argument suspend lambda: invoke receives the coroutine scope and a continuation, and create
 * builds the instance that actually runs.
 */
@DebugMetadata(c = "com.priratec.recovery.valuesper.helper.SmartBusiness$initRemoteConfig$1", f = "SmartBusiness.kt", l = {195, 206}, m = "invokeSuspend")
public final class InitRemoteConfigTask extends SuspendLambda
        implements Function2<Object, Object, Object> {

    // Suspension state, saved between resumptions
    public int label;
    // Saved before each suspension and restored in cases 1 and 2, so the later steps work on the
    // fetcher built in state 0.
    public ConfigFetcher remoteConfig;
    public Application application;
    public TextStyle fetchSettings;
    public int savedIndex;
    public AppGlobals listener;
    // Holds the same fetcher as remoteConfig, but it is restored only on resuming at label 1,
    // where setDefaults is called on it; it is cleared before the second suspension.
    public ConfigFetcher remoteConfigCopy;
    // Set by create to the coroutine scope, read once at the start of invokeSuspend, and nulled
    // before each suspension.
    public Object scope;
    public AppGlobals callbackHolder;
    // Stored as zero in state 0 and carried unchanged through both suspensions, like savedIndex.
    public int savedCount;

    // Captured fields (ordered by constructor)
    public final MainApplication mainApplication;
    public final AppGlobals prefsHolder;
    public final NamedPair params;
    public final TextStyle fetchConfig;

    public InitRemoteConfigTask(MainApplication mainApplication, AppGlobals prefsHolder,
            NamedPair params, TextStyle fetchConfig, Continuation continuation) {
        // Arity 2 matches the Function2 shape of (scope, continuation).
        super(2, continuation);
        this.mainApplication = mainApplication;
        this.prefsHolder = prefsHolder;
        this.params = params;
        this.fetchConfig = fetchConfig;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A fresh instance per start gives each run its own label and saved fields, and the
        // captured values are shared as they are.
        InitRemoteConfigTask task = new InitRemoteConfigTask(mainApplication, prefsHolder, params, fetchConfig, continuation);
        task.scope = value;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new task for this scope and runs it at once from label 0.
        return ((InitRemoteConfigTask) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ConfigFetcher remoteConfig = null;
        ConfigFetcher remoteConfigCopy = null;

        AppGlobals callbackHolder = null;
        TextStyle fetchSettings = null;
        AppGlobals listener = null;
        Application application = null;
        int savedCount = 0;
        int savedIndex = 0;

        // On a fresh start a failed incoming result is rethrown before any work; labels other than
        // 0, 1 or 2 are rejected.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
        } else if (label != 1 && label != 2) {
            throw new IllegalStateException(AttestationHelper.decode(""));
        }

        label51: {
            Throwable e;
            try {
                switch (label) {
                    case 0:
                        MainApplication app = mainApplication;
                        application = app;
                        listener = prefsHolder;
                        callbackHolder = prefsHolder;
                        NamedPair params = this.params;
                        TextStyle fetchConfig = this.fetchConfig;
                        fetchSettings = fetchConfig;
                        savedIndex = 0;
                        savedCount = 0;

                        Result.Companion companion = Result.Companion;
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
                        DeviceInfo.INSTANCE.getClass();
                        // Sets the analytics user id from the hashed device id before any config
                        // work.
                        analytics.setUserId(DeviceInfo.INSTANCE.getHashedDeviceId());

                        // The fetcher's client config takes params.name, fetchConfig.fontWeight
                        // and params.value in that order.
                        ClientConfig clientConfig = new ClientConfig(params.name, fetchConfig.fontWeight, params.value);
                        remoteConfig = ConfigFetcher.factory.create(app, clientConfig);

                        // Fetch events are logged through a sink bound to the shared prefsHolder.
                        FetchEventLogger logListener = new FetchEventLogger(new LogEventSink(callbackHolder));
                        remoteConfig.listener.set(logListener);

                        FetchIntervals.Builder builder = new FetchIntervals.Builder();
                        builder.minimumFetchIntervalSeconds = 3600L;
                        // The interval object gets the builder's default timeout and a fixed
                        // 3600-second minimum, so the first fetch may be served from cache within
                        // one hour.
                        FetchIntervals fetchIntervals = new FetchIntervals(builder.fetchTimeoutSeconds, 3600L);

                        // Every live local is copied into a field before the call that may
                        // suspend, because locals are lost when the method returns early.
                        this.scope = null;
                        this.application = app;
                        this.listener = listener;
                        this.fetchSettings = fetchSettings;
                        this.remoteConfig = remoteConfig;
                        remoteConfigCopy = remoteConfig;
                        this.remoteConfigCopy = remoteConfig;
                        this.callbackHolder = callbackHolder;
                        this.savedIndex = 0;
                        this.savedCount = 0;
                        // Set before calling so that a later resumption enters case 1.
                        label = 1;
                        // A suspended fetch returns the marker and ends this call; a finished one
                        // falls straight through to the defaults step.
                        if (remoteConfig.fetchConfig(fetchIntervals, this) == state) {
                            return state;
                        }
                        break;

                    case 1:
                        savedCount = this.savedCount;
                        savedIndex = this.savedIndex;
                        callbackHolder = this.callbackHolder;
                        remoteConfigCopy = this.remoteConfigCopy;
                        remoteConfig = this.remoteConfig;
                        fetchSettings = this.fetchSettings;
                        listener = this.listener;
                        application = this.application;
                        // Rethrows a failed fetch into the catch below, which skips the defaults
                        // step.
                        ResultKt.throwOnFailure(result);
                        break;

                    case 2:
                        callbackHolder = this.callbackHolder;
                        remoteConfig = this.remoteConfig;
                        fetchSettings = this.fetchSettings;
                        listener = this.listener;
                        application = this.application;
                        ResultKt.throwOnFailure(result);
                        // Defaults were already applied, so this goes straight to handing off the
                        // fetcher.
                        break label51;
                }

                // Defaults are read from an XML resource only when one is configured
                LinkedHashMap defaultsMap;
                // fontSize is used as the defaults resource id, and zero means no defaults file,
                // so the step is skipped.
                int resourceId = fetchSettings.fontSize;
                if (resourceId != 0) {
                    defaultsMap = new DefaultsXmlParser(application.getResources()).readDefaults(resourceId);
                } else {
                    defaultsMap = null;
                }

                if (defaultsMap != null) {
                    this.scope = null;
                    this.application = application;
                    this.listener = listener;
                    this.fetchSettings = fetchSettings;
                    this.remoteConfig = remoteConfig;
                    this.remoteConfigCopy = null;
                    this.callbackHolder = callbackHolder;
                    this.savedIndex = savedIndex;
                    this.savedCount = savedCount;
                    label = 2;
                    // Calls setDefaults on remoteConfigCopy, which holds the same object as
                    // remoteConfig.
                    if (remoteConfigCopy.setDefaults(defaultsMap, this) == state) {
                        return state;
                    }
                }

                // Reached when no defaults apply or setDefaults finished without suspending.
                break label51;

            } catch (Throwable t) {
                e = t;
            }

            Result.Companion companion = Result.Companion;
            // Wraps the caught error as a failed Result so that it can be printed below.
            result = ResultKt.createFailure(e);

            Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (exception != null) {
                exception.printStackTrace();
            }
            // A failed first fetch or defaults load still hands the built config on, so that the
            // refresh triggers below fetch it again.
            if (remoteConfig == null) {
                // If the failure came before the fetcher existed, for example in the factory,
                // there is nothing to hand on and the coroutine ends.
                return Unit.INSTANCE;
            }
        }
        try {
            // Publishes the fetcher on the shared holder for other code to read.
            callbackHolder.manager = remoteConfig;

            AttestationService alignment = fetchSettings.alignment;
            if (alignment != null) {
                // The optional alignment hook runs with its own payload only when fetchSettings
                // carries one.
                alignment.handler.handle(alignment.payload);
            }

            // Trigger timings in milliseconds: one hour is 3,600,000 and five minutes is 300,000;
            // refreshes report through a callback on the shared listener.
            CloudConfigTriggerConfig triggerConfig = new CloudConfigTriggerConfig(
                    TimeUnit.HOURS.toMillis(1),
                    TimeUnit.MINUTES.toMillis(5),
                    AttestationHelper.decode(""),
                    new ConfigRefreshCallback(listener));

            // Starts network monitoring with these triggers, using the application as context.
            NetworkMonitor.start(application, triggerConfig);

            result = Unit.INSTANCE;

            Result.Companion companion = Result.Companion;

        } catch (Throwable t) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(t);
        }

        // Errors from the handoff are only printed, so the coroutine still finishes with Unit.
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception != null) {
            exception.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
