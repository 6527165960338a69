/*
 * Packs four untyped values and an integer mode into one Runnable so that several background jobs
 * can share one class. The secondary constructors fix which value goes into which slot for modes 0
 * and 3. run() casts each slot back to the type that mode expects and hands them to the matching
 * static helper. Modes 1 and 2 have no constructor here, so their callers must use the primary
 * constructor with the slots in the order run() reads them.
 */
package app.background

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.kOJ_2
import app.diagnostics.CrashReporter
import app.sdk.Telemetry
import com.applovin.impl.mediation.h
import com.applovin.impl.sdk.d_2
import com.applovin.impl.sdk.l_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.facebook.internal.jzJJpEk_2
import java.io.File
import java.util.Locale
import org.json.JSONObject

/**
 * The slots carry no type of their own, so a value placed in the wrong slot for its mode fails
 * with ClassCastException only when run() executes, not at construction.
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int
) : Runnable {

    /**
     * Stores activityName in the third slot and listener in the fourth, which is the order the
     * mode 0 branch reads them back.
     */
    constructor(
        data: JSONObject,
        screenName: String,
        listener: PredictionClickListener,
        activityName: String
    ) : this(data, screenName, activityName, listener, 0) // Mode 0: event prediction

    /**
     * Puts campaign first and unitId second, swapped relative to the parameter order, to match the
     * casts in the image view branch.
     */
    constructor(
        unitId: String,
        campaign: l_2,
        container: ImageView,
        uri: Uri
    ) : this(campaign, unitId, container, uri, 3) // Mode 3: image view update

    override fun run() {
        // Mode 0: predict the event for a clicked view and record the result
        if (mode == 0) {
            val data = first as JSONObject
            val screenClass = second as String
            val listener = fourth as PredictionClickListener
            val activityName = third as String
            // The prediction runs only while CrashReporter.isReported returns false for
            // PredictionClickListener, and the Throwable handler below reports against that same
            // class.
            if (!CrashReporter.isReported(PredictionClickListener::class.java)) {
                try {
                    val eventName = jzJJpEk_2.kOJ(Telemetry.getContext()) as String
                    // Both feature extractors receive the lowercased name, so their input does not
                    // depend on the case of the returned value.
                    val eventName2 = eventName.lowercase(Locale.getDefault())
                    val eventData = GetOffers.extractDenseFeatures(eventName2, data)
                    val screenDataString: String = GetOffers.extractTextFeature(screenClass, listener.screenName, eventName2)
                    if (eventData != null) {
                        val prediction = onConfirmPress1.RuleEntryHolder.predict(
                            onConfirmPress1.RuleEntryHolder.Task.MTML_APP_EVENT_PREDICTION,
                            arrayOf(eventData),
                            arrayOf(screenDataString)
                        )
                        // A null result leaves nothing saved; otherwise only the first entry of
                        // the result is used.
                        if (prediction != null) {
                            val predictedEvent = prediction[0]
                            fetchUserConsent.savePrediction(activityName, predictedEvent)
                            // The prediction is saved for the activity even when it is "other",
                            // but only other labels are passed on to handlePrediction.
                            if (predictedEvent != "other") {
                                PredictionClickListener.handlePrediction(predictedEvent, screenClass, eventData)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Ignore background errors
                } catch (throwable: Throwable) {
                    CrashReporter.report(PredictionClickListener::class.java, throwable)
                }
            }
        }
        // Mode 1: mediation view task
        else if (mode == 1) {
            val unitId = first as h
            val container = second as ViewGroup
            val campaign = third as kOJ_2
            val format = fourth as Activity
            h.L(unitId, container, campaign, format)
        }
        // Mode 2: file task
        else if (mode == 2) {
            val adapter = first as d_2
            val payload = second as File
            val controller = third as d_2.c
            val rawPayload = fourth as d_2.a
            d_2.AWoM(adapter, payload, controller, rawPayload)
        }
        // Mode 3 and any other mode: image view task
        else {
            // Any mode other than 0, 1 or 2 reaches this branch, so its slots must hold the mode 3
            // types.
            val adapter = second as String
            val payload = first as l_2
            val controller = third as ImageView
            val rawPayload = fourth as Uri
            ImageViewUtils.AWoM(adapter, payload, controller, rawPayload)
        }
    }
}
