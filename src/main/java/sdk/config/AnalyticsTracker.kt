package sdk.config

import android.os.Bundle
import app.analytics.EventLogger
import app.analytics.payload.ContentRequest
import app.analytics3.AttributionSource
import app.analytics3.AttributionType
import app.analytics3.TaggedRecord
import app.events2.SyncListener
import com.priratec.recovery.valuesper.helper.AppGlobals

/**
 * The screens' event logger (Koin hands it to them). An event is a name and its parameters, the
 * lines a screen collected (a `LogBuffer`'s lines or an `EventParams`' values); it goes to Firebase
 * Analytics through the app's [EventLogger] and, batched, to the app's server (the event queue of
 * AppGlobals.dataStore). The screens call the one member under several names (logEvent, track,
 * trackEvent, log, putList, addEntries, report, record, trackResult).
 */
interface AnalyticsTracker {

    fun logEvent(name: String, params: List<String>?) {
        EventLogger.logFirebaseEvent(toBundle(params), name)
        AppGlobals.getInstance().dataStore.sendEvent(name, AttributionSource.APP, AttributionType.DEFAULT, params)
    }

    fun track(name: String, params: List<String>? = null) = logEvent(name, params)

    fun trackEvent(name: String, params: List<String>?) = logEvent(name, params)

    fun log(name: String, params: List<String>?) = logEvent(name, params)

    fun putList(name: String, params: List<String>?) = logEvent(name, params)

    fun putString(name: String, params: List<String>?) = logEvent(name, params)

    fun addEntries(name: String, params: List<String>?) = logEvent(name, params)

    fun report(name: String, params: List<String>?) = logEvent(name, params)

    fun record(name: String, params: List<String>?) = logEvent(name, params)

    fun trackResult(name: String, params: List<String>?) = logEvent(name, params)

    fun emit(name: String, params: List<String>?) = logEvent(name, params)

    /** A failure event (a reminder that could not be sent); logged like any other. */
    fun trackError(name: String, params: List<String>?) = logEvent(name, params)

    fun put(name: String, params: List<String>?) = logEvent(name, params)

    fun submit(name: String, params: List<String>?) = logEvent(name, params)

    /** An event of the app's core flow; logged like any other. */
    fun logCoreEvent(name: String, params: List<String>?) = logEvent(name, params)

    /** An event meant for Firebase only. */
    fun logFirebaseEvent(name: String, params: List<String>?) {
        EventLogger.logFirebaseEvent(toBundle(params), name)
    }

    /** Sends the text the user wrote on the feedback screen to the server's feedback address. */
    fun logFeedback(text: String) {
        ContentRequest(AppGlobals.getInstance().dataStore.httpClient, text).send(object : SyncListener {
            override fun onSuccess(contextKey: String, response: TaggedRecord) {}

            override fun onError(response: TaggedRecord) {}
        })
    }

    companion object {
        /**
         * The event's lines as Firebase parameters: a `key:value` line under its key, any other
         * line under its position (`p0`, `p1`...).
         */
        @JvmStatic
        fun toBundle(params: List<String>?): Bundle {
            val bundle = Bundle()
            params?.forEachIndexed { index, line ->
                val colon = line.indexOf(':')
                if (colon > 0) {
                    bundle.putString(line.substring(0, colon), line.substring(colon + 1))
                } else {
                    bundle.putString("p$index", line)
                }
            }
            return bundle
        }
    }
}
