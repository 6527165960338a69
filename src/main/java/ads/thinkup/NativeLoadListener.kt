package ads.thinkup

import ads.revenue.listeners.RevenueListenerAdapter
import app.core2.KeyValuePair
import app.core2.ToggleState
import com.thinkup.core.api.AdError
import com.thinkup.nativead.api.TUNative
import com.thinkup.nativead.api.TUNativeNetworkListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

/**
 * ThinkUp's load listener for a NativeAdLoader (the native branch of the merged
 * NativeAdLoadListener, whose other branch is a screen's): the load's outcome resumes the
 * loader's continuation; a loaded ad keeps its revenue listener and is handed on.
 */
internal class NativeLoadListener(
    private val continuation: CancellableContinuation<ToggleState>,
    private val loader: NativeAdLoader,
    private val tuNativeHolder: Ref.ObjectRef<TUNative>,
) : TUNativeNetworkListener {

    override fun onNativeAdLoadFail(adError: AdError?) {
        if (!continuation.isActive) return
        loader.notifyShowFailed(KeyValuePair(adError?.code.toString(), adError?.desc.toString()))
        continuation.resumeWith(Result.success(ToggleState(false, loader)))
    }

    override fun onNativeAdLoaded() {
        if (!continuation.isActive) return
        val nativeAd = tuNativeHolder.element?.nativeAd
        loader.nativeAd = nativeAd
        nativeAd?.setAdRevenueListener(RevenueListenerAdapter(loader, 1))
        loader.show()
        continuation.resumeWith(Result.success(ToggleState(true, loader)))
    }
}
