/*
 * Routes ThinkUp native load results and a dialog's dismiss events through one object, casting its
 * three untyped fields differently per callback. For load results onAdRequested is the coroutine
 * awaiting a ToggleState, adLoader is the NativeAdLoader and tuNativeHolder is a Ref cell holding
 * the TUNative. For dialog events they are a no-argument function, a PhotoDetailFragment and a
 * String.
 */
package ads.thinkup

import ads.revenue.listeners.RevenueListenerAdapter as CallbackDispatcher
import app.core2.KeyValuePair
import app.core2.ToggleState
import app.braleria.ui.PhotoDetailFragment

import kotlinx.coroutines.CancellableContinuation

import com.thinkup.core.api.AdError
import com.thinkup.nativead.api.NativeAd
import com.thinkup.nativead.api.TUNative
import com.thinkup.nativead.api.TUNativeNetworkListener

import java.io.Serializable

import kotlin.jvm.internal.Ref

import sdk.config.ChoiceListener
import sdk.config.DismissCallback

/**
 * Shared callback: what each field holds depends on which callback is invoked.
 */
internal class NativeAdLoadListener(
    val onAdRequested: Any?,
    val adLoader: Any?,
    val tuNativeHolder: Serializable?) : TUNativeNetworkListener, DismissCallback<ChoiceListener> {

    /**
     * Sends the stored String to the fragment's tracker with null as the second argument; any
     * other field types throw ClassCastException here.
     */
    override fun onConfirm() {
        (adLoader as PhotoDetailFragment).tracker.trackEvent(tuNativeHolder as String, null)
    }

    /**
     * Selection runs the same function as dismissal, ignoring the chosen item and both strings.
     */
    override fun onSelected(item: ChoiceListener?, first: String?, second: String?) {
        (onAdRequested as Function0<*>).invoke()
    }

    override fun onDismiss() {
        (onAdRequested as Function0<*>).invoke()
    }

    override fun onNativeAdLoadFail(adError: AdError?) {
        val continuation = onAdRequested as CancellableContinuation<ToggleState>
        // A cancelled or already resumed coroutine gets no second result.
        if (!continuation.isActive) {
            return
        }
        // A null adError still builds a pair, with the text "null" in both parts.
        val error = KeyValuePair(
            adError?.code.toString(),
            adError?.desc.toString()
        )
        val loader = adLoader as NativeAdLoader
        loader.notifyShowFailed(error)
        // The loader hears of the failure before the caller resumes with false.
        continuation.resumeWith(Result.success(ToggleState(false, loader)))
    }


    override fun onNativeAdLoaded() {
        val continuation = onAdRequested as CancellableContinuation<ToggleState>
        if (!continuation.isActive) {
            return
        }
        // The cell is read only now, so a TUNative assigned to it after this listener was built is
        // seen; an empty cell gives a null ad.
        val tuNative2 = (tuNativeHolder as Ref.ObjectRef<*>).element as TUNative?
        val nativeAd: NativeAd? = tuNative2?.nativeAd
        val loader = adLoader as NativeAdLoader
        // show() runs, and the result is true, even when the loaded TUNative returned no ad.
        loader.apply {
            this.nativeAd = nativeAd
            nativeAd?.setAdRevenueListener(CallbackDispatcher(loader, 1))
            show()
        }
        continuation.resumeWith(Result.success(ToggleState(true, loader)))
    }

}
