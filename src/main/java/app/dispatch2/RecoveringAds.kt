package app.dispatch2

import androidx.fragment.app.FragmentActivity
import app.attest.AttestationHelper
import calsaRel.LayoutHelper
import sdk.config.ChoiceListener
import sdk.config.DismissCallback

/*
 * The ads of the recovering screen (ResultsFragment): its interstitial, shown while the files are
 * moved, and the native ad that the finished screen (SplashFragment) binds.
 */

/**
 * Loads the recovering screen's interstitial and shows it; [onShown] runs when it covers the screen
 * (the screen then stops its timed navigation and carries on when it is back). Without an ad the
 * screen's timed navigation goes on.
 */
suspend fun ActivityBanner(owner: MediaScanViewModel, activity: FragmentActivity, onShown: () -> Unit) {
    val params = owner.scanMode.eventParams().values
    owner.settings.track(AttestationHelper.decode(""), params)
    val ad = LayoutHelper.awaitResult(owner.fileLoader, activity, AttestationHelper.decode("")) as ChoiceListener?
    if (ad == null || !ad.isReady) {
        owner.settings.track(AttestationHelper.decode(""), params)
        return
    }
    ad.show(activity, object : DismissCallback<ChoiceListener> {
        override fun onShow() {
            onShown()
        }
    })
}

/** Loads the finished screen's native ad; the screen binds it from [MediaScanViewModel.scanState] (ShowAdCoroutine's work). */
suspend fun AppAdBanner(owner: MediaScanViewModel, activity: FragmentActivity) {
    owner.settings.logEvent(AttestationHelper.decode(""), null)
    val result = LayoutHelper.awaitConfirm(owner.fileLoader, activity, AttestationHelper.decode("")) {}
    owner.scanState.value = Pair(true, result)
}
