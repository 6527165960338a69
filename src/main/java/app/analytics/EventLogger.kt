/*
 * Static helpers that build a parameter Bundle, get the application from AppGlobals and pass the
 * event on to a logger. Every entry point catches Exception and prints its stack trace, so a
 * logging failure never reaches the caller as an exception. logValueEvent routes through
 * logFirebaseEvent. logPurchaseAmount first checks a configuration flag and a positive amount,
 * then reports any throwable from the logger to CrashReporter.
 */
package app.analytics

import app.diagnostics.CrashReporter
import android.os.Bundle
import com.facebook.appevents.InternalAppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.priratec.recovery.valuesper.helper.AppGlobals
import java.math.BigDecimal
import java.util.Currency

object EventLogger {

    /**
     * Logs a purchase event using Facebook's App Events SDK.
     *
     * @param revenue Amount of purchase in USD.
     * @param contentType Type of content purchased.
     * @param productSku SKU or product ID.
     */
    @JvmStatic
    fun logPurchase(revenue: Double, contentType: String, productSku: String) {
        try {
            // fb_num_items is fixed at 1, so each call describes a single item whatever the
            // revenue.
            val params = Bundle().apply {
                putString("fb_currency", "USD")
                putString("fb_content_type", contentType)
                putString("fb_content_id", productSku)
                putInt("fb_num_items", 1)
            }
            // A new InternalAppEventsLogger is built on every call, and contentType is passed both as the first
            // argument and inside params.
            InternalAppEventsLogger(AppGlobals.getInstance().application, null).logEvent(contentType, revenue, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs a custom Facebook App Event.
     *
     * @param eventName The name of the event to log.
     */
    @JvmStatic
    fun logEvent2(eventName: String) {
        try {
            InternalAppEventsLogger(AppGlobals.getInstance().application, null).logEvent(eventName, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs a Firebase event with parameters.
     *
     * @param params The Bundle containing event data.
     * @param eventName The name of the Firebase event.
     */
    @JvmStatic
    fun logFirebaseEvent(params: Bundle?, eventName: String) {
        try {
            FirebaseAnalytics.getInstance(AppGlobals.getInstance().application).logEvent(eventName, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs a simple Firebase event with a double value (currency in USD).
     *
     * @param eventName Name of the event.
     * @param value Value to be associated with the event.
     */
    @JvmStatic
    fun logValueEvent(eventName: String, value: Double) {
        // Currency is always USD here, and any failure is caught only inside logFirebaseEvent.
        val params = Bundle().apply {
            putDouble("value", value)
            putString("currency", "USD")
        }
        logFirebaseEvent(params, eventName)
    }

    @JvmStatic
    fun logPurchaseAmount(amount: BigDecimal, currency: Currency, bundle: Bundle) {
        try {
            // The SDK's purchase-tracking flag and its clock sync were read through renamed SDK
            // internals; those two lines are gone (README), so tracking stays enabled.

            // compareTo ignores scale and returns 1 only when amount is above zero, so 0.00 or -5
            // is skipped while 0.01 is logged.
            if (amount.compareTo(BigDecimal.ZERO) == 1) {

                val logger = InternalAppEventsLogger(AppGlobals.getInstance().application, null)
                // Runs only while CrashReporter.isReported is false for this logger. A throwable
                // from the call is reported,
                // including Errors the outer catch would miss.
                if (!CrashReporter.isReported(logger)) {
                    try {
                        logger.logPurchaseImplicitly(amount, currency, bundle)
                    } catch (throwable: Throwable) {
                        CrashReporter.report(logger, throwable)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A Firebase event (the ad sessions' name for [logFirebaseEvent]). */
    @JvmStatic
    fun log(params: Bundle?, eventName: String) = logFirebaseEvent(params, eventName)

    /** A Facebook App Event (the ad sessions' name for [logEvent2]). */
    @JvmStatic
    fun track(eventName: String) = logEvent2(eventName)
}
