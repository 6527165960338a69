/*
 * Runs one cloud-config refresh. It starts a remote-config fetch on the parser's coroutine scope,
 * but only when the AppGlobals singleton holds both a session and a config fetcher; otherwise the
 * ResultCallback hears false at once. It then sends a request over the data store's HTTP client
 * and runs the daily update check, whether or not the fetch started.
 */
package app.edgetoedge;

import app.core2.TextStyle;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import app.cloudconfig.CloudConfigListener;
import app.connectivity.DispatchReason;
import app.photo.flow.ResultCallback;
import ads.revenue.RemoteConfigParser;
import ads.revenue.UpdateRemoteConfigContinuation;
import app.remoteconfig.ConfigFetcher;
import app.events2.SyncManager;
import app.analytics.payload.DefaultRequest;
import app.attest.AttestationHelper;
import app.ads.StorageAccessFlow;
import kotlinx.coroutines.BuildersKt;
import listener.RequestListener;

import java.util.Objects;


/**
 * The cloud-config trigger's listener (it was ScanCallback kind 3, a class the decompiler merged
 * with unrelated callbacks): a refresh fetches the remote config and applies the ad config from it,
 * pings the server's cloud-config address and runs the daily update check.
 */
public final class ConfigRefreshCallback implements CloudConfigListener {
    public final Object source;

    public ConfigRefreshCallback(Object obj) {
        this.source = obj;
    }

    @Override
    public void refreshScan(DispatchReason dispatchReason) {
        AttestationHelper.decode("");
        Objects.toString(dispatchReason);
        AttestationHelper.decode("");
        StorageAccessFlow.Companion.getClass();
        StorageAccessFlow storageAccessFlow = StorageAccessFlow.Holder.getInstance();
        // The source given to the constructor must be an AppGlobals; any other object fails here
        // with a ClassCastException.
        AppGlobals appGlobals = (AppGlobals) this.source;
        ResultCallback resultCallback = new ResultCallback(appGlobals, 1);
        RemoteConfigParser remoteConfigParser = storageAccessFlow.pathResolver;
        remoteConfigParser.getClass();
        AppGlobals.Companion.getClass();
        // The session and fetcher are read from the AppGlobals singleton, not from source, while
        // the callback and data store come from source.
        TextStyle textStyle = AppGlobals.Holder.getInstance().session;
        // A missing session or fetcher ends the fetch path with false, and no coroutine is
        // launched.
        if (textStyle == null) {
            resultCallback.invoke(Boolean.FALSE);
        } else {
            ConfigFetcher configFetcher = AppGlobals.Holder.getInstance().manager;
            if (configFetcher == null) {
                resultCallback.invoke(Boolean.FALSE);
            } else {
                UpdateRemoteConfigContinuation updateRemoteConfigContinuation = new UpdateRemoteConfigContinuation(remoteConfigParser, configFetcher, textStyle, resultCallback, null);
                // The fetch runs in its own coroutine and this method does not wait for it, so the
                // request and daily check below can run before the callback hears anything.
                BuildersKt.launch(remoteConfigParser.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, updateRemoteConfigContinuation);
            }
        }
        SyncManager syncManager = appGlobals.dataStore;
        syncManager.getClass();
        DefaultRequest defaultRequest = new DefaultRequest(syncManager.httpClient);
        defaultRequest.send(new RequestListener());
        appGlobals.dataStore.checkDailyUpdate();
    }
}
