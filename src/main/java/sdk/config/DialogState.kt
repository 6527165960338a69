package sdk.config

import android.app.Activity
import app.adloader.HandlerContinuation
import calsaRel.ResultSink

/**
 * The ad facade as screens and their view models see it: load a placement's full-screen ad
 * ([showDialog], the outcome goes to the sink: a [ChoiceListener] or null) or its native ad
 * ([showDialogWithResult], the outcome goes to [DismissCallback.onResult]).
 */
interface DialogState {

    fun loadApiAd(activity: Activity, place: String, callback: ResultSink<ChoiceListener>)

    fun loadNativeAd(activity: Activity, place: String, callback: HandlerContinuation.Callback)

    fun showDialog(activity: Activity, tag: String, sink: ResultSink<ChoiceListener>) =
        loadApiAd(activity, tag, sink)

    fun showDialogWithResult(activity: Activity, tag: String, callback: DismissCallback<DialogResult>) =
        loadNativeAd(activity, tag) { result -> callback.onResult(result) }
}
