/*
 * Sends an install-attribution request built from an AttributionData and handles the server's
 * reply through an anonymous SyncListener that a ResponseCallback drives. On success, the JSON
 * reply's channel, rch and deeplink values go into AttributionPrefs, a success event is queued
 * through SyncManager and logged to Firebase Analytics, and then the caller's callback runs. On
 * error, a failure event carrying the error code and message is queued and logged, and the stored
 * retry flag is consumed. The prefs store passed to the constructor is the only state the reporter
 * keeps between calls.
 */
package app.attribution;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.analytics.payload.InstallRequest;
import app.analytics3.AttributionSource;
import app.analytics3.AttributionType;
import app.analytics3.TaggedRecord;
import app.events2.SyncListener;
import app.events2.SyncManager;
import app.network.ResponseCallback;
import app.prefs.PrefEntry;
import com.priratec.recovery.valuesper.helper.AppGlobals;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Stateless apart from the prefs store, so several reports may share one instance, and they all
 * write to the same preference entries.
 */
public final class AttributionReporter {
    @NotNull
    public final AttributionPrefs store;

    public AttributionReporter(@NotNull AttributionPrefs attributionPrefs) {
        this.store = attributionPrefs;
    }

    /**
     * Returns as soon as the request is handed off; the listener's callbacks do the rest later.
     * The function0 callback runs only on a success reply that parses, so a caller waiting on it
     * never hears about an error.
     */
    /** The name TrackerActionAdapter calls it by. */
    public final void dispatch(@NotNull final AttributionData attributionData, @NotNull final Function0<Unit> function0) {
        reportAttribution(attributionData, function0);
    }

    public final void reportAttribution(@NotNull final AttributionData attributionData, @NotNull final Function0<Unit> function0) {
        SyncManager dataStore = AppGlobals.InstanceHolder.getInstance().dataStore;
        ReferrerInfo otherPlatform = attributionData.otherPlatform;
        // A null otherPlatform is sent as an empty string rather than omitted, and the success
        // payload below does the same.
        String otherPlatformValue = otherPlatform != null ? otherPlatform.value : "";
        SyncListener syncListener = new SyncListener() {
            @Override
            public void onSuccess(String response, TaggedRecord taggedRecord) {
                try {
                    // A reply that is not valid JSON throws here, and the outer catch then skips
                    // every step below, including the caller's callback.
                    JSONObject jSONObject = new JSONObject(response);
                    // optString yields an empty string for a missing key, so the length checks
                    // below treat absent and empty values alike.
                    String channel = jSONObject.optString("channel");
                    String channelSub = jSONObject.optString("channelSub");
                    String rch = jSONObject.optString("rch");
                    String rchs = jSONObject.optString("rchs");
                    String deeplink = jSONObject.optString("deeplink");
                    AttributionPrefs prefs = AttributionReporter.this.store;
                    // PrefEntry.get takes the default first and the key second, and its result is
                    // cast to the entry's value type.
                    PrefEntry channelPref = prefs.channelPref;
                    // Channel values are only stored the first time they are received
                    if (channel.length() > 0 && ((String) channelPref.get(channelPref.defaultValue, channelPref.key)).length() == 0) {
                        // If the stored channel is empty and the reply brings channel "a", "a" is
                        // saved with its channelSub; a later reply with "b" finds "a" stored and
                        // leaves both values as they are.
                        channelPref.put(channel, channelPref.key);
                        if (channelSub == null) {
                            channelSub = "";
                        }
                        prefs.channelSubPref.put(channelSub, prefs.channelSubPref.key);
                        try {
                            FirebaseAnalytics.getInstance(AppGlobals.InstanceHolder.getInstance().getApplication()).logEvent("EVENT_ATTRIBUTION_CHANNEL_CMS", null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.toString();
                        }
                    }
                    PrefEntry rchPref = prefs.rchPref;
                    // rch and rchs follow the same first-value-wins rule as channel, but no
                    // Firebase event is logged for them.
                    if (rch.length() > 0 && ((String) rchPref.get(rchPref.defaultValue, rchPref.key)).length() == 0) {
                        rchPref.put(rch, rchPref.key);
                        if (rchs == null) {
                            rchs = "";
                        }
                        prefs.rchsPref.put(rchs, prefs.rchsPref.key);
                    }
                    // Unlike channel and rch, any non-empty deeplink overwrites the stored one on
                    // every successful reply.
                    if (deeplink.length() > 0) {
                        prefs.deeplinkPref.put(deeplink, prefs.deeplinkPref.key);
                    }
                    SyncManager syncManager = AppGlobals.InstanceHolder.getInstance().dataStore;
                    AttributionSource attributionSource = AttributionSource.SERVER_HTTP;
                    AttributionType attributionType = AttributionType.DEFAULT;
                    String googleAdId = attributionData.googleAdId;
                    String installReferrer = attributionData.installReferrer;
                    boolean limitAdTracking = attributionData.limitAdTracking;
                    ReferrerInfo referrerInfo = attributionData.otherPlatform;
                    // The request inputs and the server's answer are gathered into the payload map
                    // for the success event, so the sent values and the received values are
                    // recorded together.
                    LinkedHashMap mapOf = MapsKt.linkedMapOf(new Pair<>("googleAdId", googleAdId), new Pair<>("limitAdTracking", String.valueOf(limitAdTracking)), new Pair<>("installReferrer", installReferrer), new Pair<>("otherPlatform", referrerInfo != null ? referrerInfo.value : ""), new Pair<>("otherPlatformChannel", attributionData.otherPlatformChannel), new Pair<>("otherPlatformChannelSub", attributionData.otherPlatformChannelSub), new Pair<>("channel", channel), new Pair<>("channelSub", channelSub == null ? "" : channelSub), new Pair<>("rch", rch), new Pair<>("rchs", rchs == null ? "" : rchs), new Pair<>("deeplink", deeplink));
                    SyncManager.submitRequest(syncManager, "EVENT_ATTRIBUTION_SUCCESS", attributionSource, attributionType, null, mapOf, true, 8);
                    Bundle bundle = new Bundle();
                    bundle.putString("gaid", attributionData.googleAdId);
                    bundle.putString("referer", installReferrer);
                    // The package info may be absent; the app version is then sent as an empty
                    // string.
                    PackageInfo packageInfo = AppGlobals.InstanceHolder.getInstance().packageInfo;
                    String versionName = packageInfo != null ? packageInfo.versionName : null;
                    if (versionName == null) {
                        versionName = "";
                    }
                    bundle.putString("appVersion", versionName);
                    try {
                        FirebaseAnalytics.getInstance(AppGlobals.InstanceHolder.getInstance().getApplication()).logEvent("EVENT_ATTRIBUTION_SUCCESS_CMS", bundle);
                        Objects.toString(bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.toString();
                    }
                    // The caller's callback runs only after the prefs are written and both success
                    // events are sent, so it can read the new channel values.
                    function0.invoke();
                    // The daily update check is started after every successful attribution.
                    AppGlobals.InstanceHolder.getInstance().dataStore.checkDailyUpdate();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(TaggedRecord taggedRecord) {
                Objects.toString(taggedRecord);
                SyncManager syncManager = AppGlobals.InstanceHolder.getInstance().dataStore;
                AttributionSource attributionSource = AttributionSource.SERVER_HTTP;
                AttributionType attributionType = AttributionType.DEFAULT;
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // The reason is formatted as code, a colon, then message, for example "500:Server
                // Error".
                map.put("reason", taggedRecord.code + ":" + taggedRecord.message);
                PrefEntry retryPref = AttributionReporter.this.store.retryPref;
                // The current retry flag is passed into the failure request, so its value decides
                // that argument for this attempt.
                SyncManager.submitRequest(syncManager, "EVENT_ATTRIBUTION_FAIL", attributionSource, attributionType, map, null, ((Boolean) retryPref.get(retryPref.defaultValue, retryPref.key)).booleanValue(), 16);
                // A true retry flag is cleared after being used once, so later failures pass false
                // until something sets the flag again.
                if (((Boolean) retryPref.get(retryPref.defaultValue, retryPref.key)).booleanValue()) {
                    retryPref.put(Boolean.FALSE, retryPref.key);
                }
                Bundle bundle = new Bundle();
                bundle.putString("gaid", attributionData.googleAdId);
                bundle.putString("referer", attributionData.installReferrer);
                PackageInfo packageInfo = AppGlobals.InstanceHolder.getInstance().packageInfo;
                String versionName = packageInfo != null ? packageInfo.versionName : null;
                if (versionName == null) {
                    versionName = "";
                }
                bundle.putString("appVersion", versionName);
                bundle.putString("reason", taggedRecord.code + ":" + taggedRecord.message);
                try {
                    FirebaseAnalytics.getInstance(AppGlobals.InstanceHolder.getInstance().getApplication()).logEvent("EVENT_ATTRIBUTION_FAIL_CMS", bundle);
                    Objects.toString(bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                    e.toString();
                }
            }
        };
        OkHttpClient client = dataStore.httpClient;
        // All the attribution fields go into the request, while otherPlatformExtra is used only
        // here and never appears in the success or failure events.
        new InstallRequest(client, attributionData.googleAdId, attributionData.limitAdTracking, attributionData.installReferrer, otherPlatformValue, attributionData.otherPlatformChannel, attributionData.otherPlatformChannelSub, attributionData.otherPlatformExtra)
                .send(new ResponseCallback(dataStore, syncListener));
    }
}
