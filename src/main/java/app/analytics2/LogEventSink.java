/*
 * Acts as the three-argument callback that records one remote-config event. It first forwards the
 * name, dimensions and parameters to SyncManager.trackEventWithDefaults on the shared AppGlobals
 * store, tagged with the remote-config source and config-fetch type. It then copies up to three
 * attribution values into a Bundle and passes it with the name to EventLogger.logFirebaseEvent.
 */
package app.analytics2;

import android.os.Bundle;

import app.analytics3.AttributionSource;
import app.analytics3.AttributionType;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import eventkeys.AttributionKeys;

import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.analytics.EventLogger;

import app.events2.SyncManager;

/** @noinspection ALL*/
public final class LogEventSink implements Function3 {
    public final AppGlobals holder;

    public LogEventSink(AppGlobals holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object name, Object dimensionsArg, Object paramsArg) {
        // The casts expect a String name and String-valued LinkedHashMaps or null, as
        // FetchEventLogger supplies. Any other type fails here with ClassCastException before
        // anything is tracked.
        String eventName = (String) name;
        LinkedHashMap dimensions = (LinkedHashMap) dimensionsArg;
        LinkedHashMap params = (LinkedHashMap) paramsArg;
        SyncManager.trackEventWithDefaults(this.holder.dataStore, eventName, AttributionSource.REMOTE_CONFIG, AttributionType.CONFIG_FETCH, dimensions, params, false, 32);

        LinkedHashMap attribution = new LinkedHashMap<>();
        // Start events pass null dimensions, so each lookup is guarded, and a key whose value is
        // absent or null is left out.
        if (dimensions != null) {
            String key = AttributionKeys.dimensionKey;
            String value = (String) dimensions.get(key);
            if (value != null) {
                attribution.put(key, value);
            }
        }

        if (params != null) {
            String key = AttributionKeys.paramKey;
            String value = (String) params.get(key);
            if (value != null) {
                attribution.put(key, value);
            }
        }

        // preferred source value, else the fallback one; blank values count as missing
        String source = null;
        if (params != null) {
            String preferred = (String) params.get(AttributionKeys.preferredSourceKey);
            if (preferred != null && !StringsKt.isBlank(preferred)) {
                source = preferred;
            } else {
                String fallback = (String) params.get(AttributionKeys.fallbackSourceKey);
                if (fallback != null && !StringsKt.isBlank(fallback)) {
                    source = fallback;
                }
            }
        }

        // For example, a blank preferred value and a fallback of x give source x. If both are
        // blank or missing, source stays null and no sourceKey entry is added.
        if (source != null) {
            attribution.put(AttributionKeys.sourceKey, source);
        }

        // With no attribution found, the event is logged with a null bundle rather than an empty
        // one.
        if (attribution.isEmpty()) {
            EventLogger.logFirebaseEvent(null, eventName);
        } else {
            Bundle bundle = new Bundle();
            Iterator iterator = attribution.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
            }

            EventLogger.logFirebaseEvent(bundle, eventName);
        }

        // Returns Unit.INSTANCE, the value a Kotlin Function3 returning Unit must yield.
        return Unit.INSTANCE;
    }
}
