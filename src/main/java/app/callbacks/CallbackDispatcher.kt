/*
 * Routes callbacks from many unrelated listener interfaces to one object. Each override casts the
 * constructor's target f to the type it expects and forwards the call, often to a static helper
 * that takes the target as its first argument. Pairing f with the wrong interface fails with a
 * ClassCastException when the callback fires, not when the object is built. Only transferCurve and
 * apply look at id.
 */
package app.callbacks

import android.content.Intent
import android.graphics.ColorSpace
import android.os.Bundle
import app.accessibility.TouchExplorationListener
import ads.revenue.AdRevenueTracker2
import app.attest.CommonText
import app.colorspace.CurveParameters
import app.colorspace.ValueRange
import app.errors.DialogError
import app.filesharing.LanguageItem
import ads.thinkup.NativeAdLoader
import app.navigation.navController
import app.notify.util.Mapper
import app.recovery.list.SelectablePhotoAdapter
import com.applovin.impl.c3
import com.applovin.impl.m5
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v0
import com.facebook.internal.he41V68FLB4ICETsPDPS_2
import com.facebook.internal.zuoMJc5f_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.search.SearchBar
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.priratec.recovery.valuesper.R
import com.thinkup.core.api.TUAdInfo
import com.thinkup.core.api.TUAdRevenueListener
import java.util.concurrent.Callable

/**
 * One object serving several callback interfaces for the target [f];
 * where an interface is shared by more than one target, [id] picks the behaviour.
 */
class CallbackDispatcher(val f: Any, val id: Int) :
    SelectablePhotoAdapter.OnItemSelectedListener,
    TUAdRevenueListener,
    ValueRange,
    Mapper,
    v0.c,
    zuoMJc5f_2.Hi_2,
    TouchExplorationListener,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?> {

    /**
     * Returns RESULT_OK (-1) to the caller with the dialog's bundle, or an empty Bundle when it is
     * null, and then finishes. The error argument is ignored, and nothing happens when no activity
     * is attached.
     */
    override fun AWoM(bundle: Bundle?, e: DialogError?) {
        (f as he41V68FLB4ICETsPDPS_2).run {
            activity?.also { act ->
                act.setResult(-1, Intent().apply { putExtras(bundle ?: Bundle()) })
                act.finish()
            }
        }
    }

    // Piecewise curve: power segment from the threshold up, linear segment below it.
    override fun transferCurve(total: Double) = when (id) {
        // With id 2, f supplies every curve parameter. Any other id applies the OETF of an Rgb
        // color space instead.
        2 -> (f as CurveParameters).run {
            val g = gain
            val t = threshold
            // The boundary value itself takes the power branch because of >=. For example, with
            // threshold 0.5, gain 1, offset 0, exponent 2 and constant 0, an input of 0.8 gives
            // 0.64, while 0.2 goes to the linear segment.
            if (total >= t) Math.pow(g * total + offset, exponent) + constant
            else linearSlope * total + linearOffset
        }

        else -> (f as ColorSpace.Rgb).oetf.applyAsDouble(total)
    }

    /**
     * The chosen item is stored on the view model before navigating, so it is already set when the
     * destination opens.
     */
    override fun onItemSelected(item: LanguageItem) {
        (f as RecoveredFilesFragment).run {
            eventLog.logOpen(CommonText.resolve(""), null)
            viewModel().selectedLanguage = item
            navController.navigate(R.id.od)
        }
    }

    override fun a(b: v0.b) =
        v0.L(f as v0, b)

    /**
     * With id 3 the input goes to c3's handler. Every other id assumes f is an
     * AppLovinNativeAdImpl, so a mismatched target fails on the cast.
     */
    override fun apply(input: Any?): Any? = when (id) {
        3 -> c3.AWoM(f as c3, input as m5?)
        else -> AppLovinNativeAdImpl.AWoM(f as AppLovinNativeAdImpl, input as m5?)
    }

    override fun handle(provider: Provider<Any?>) =
        AnalyticsDeferredProxy.L(f as AnalyticsDeferredProxy, provider)

    /**
     * The impression is attributed using the loader's kind as it is at the moment the revenue
     * callback fires.
     */
    override fun onAdRevenuePaid(p: TUAdInfo) =
        AdRevenueTracker2.onThinkUpImpression((f as NativeAdLoader).kind, p)

    override fun onTouchExplorationStateChanged(p: Boolean) =
        SearchBar.L(f as SearchBar, p)

    override fun then(task: Task<Any?>) =
        CrashlyticsWorker.AWoM(f as Callable<*>, task)


}
