package app.photo.flow

import android.app.Activity
import calsaRel.ResultSink
import sdk.config.AnalyticsTracker
import sdk.config.ChoiceListener
import sdk.config.DialogState

// The start's view model (ScanViewModel) and its ad load (AdLoadCoroutine) call the event logger and
// the ad facade by these names.

/** Logs an event with the given lines. */
fun AnalyticsTracker.join(name: String, params: List<String>?) = logEvent(name, params)

/** Logs an event with the given items as its lines. */
fun AnalyticsTracker.loadBitmap(name: String, items: List<*>?) = logEvent(name, items?.map { it.toString() })

/** Loads the placement's full-screen ad; the sink resumes with it (or null). */
fun DialogState.resolve(activity: Activity, placement: String, sink: ResultSink<ChoiceListener>) =
    showDialog(activity, placement, sink)
