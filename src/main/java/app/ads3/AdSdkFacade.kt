package app.ads3

import android.app.Activity
import app.ads.LoadApiAdLambda
import app.ads.LoadAppOpenAdLambda
import app.ads.LoadNativeAdLambda
import app.ads.StorageAccessFlow
import app.adloader.HandlerContinuation
import app.core2.LanguageSettingsState
import app.core2.TextStyle
import app.attest.AttestationHelper
import androidx.fragment.app.FragmentActivity
import calsaRel.ResultSink
import com.priratec.recovery.valuesper.MainApplication
import com.priratec.recovery.valuesper.helper.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import sdk.config.ChoiceListener
import sdk.config.SdkCallbacks
import sdk.config.SdkInitData
import sdk.config.SdkInitializer
import sdk.config.SdkSettings

/**
 * The ad SDK as the app's screens reach it (Koin's SdkInitializer and DialogState): the start of
 * the ad networks and the loads of a placement's ads through the ad manager (StorageAccessFlow).
 * The load steps are AppInitializer's, with its task and listener names joined to the ones the
 * tree has (AdLoadTask = LoadApiAdLambda, NativeAdLoadTask = LoadNativeAdLambda, AppOpenAdLoadTask =
 * LoadAppOpenAdLambda, ApiAdListenerAdapter = InterstitialLoadCallback, NativeAdListenerAdapter =
 * ActivityAdLoadCallback, AppOpenAdListenerAdapter = FragmentAdLoadCallback).
 */
open class AdSdkFacade : SdkInitializer, KoinComponent {

    /** The ids the networks start with (the app's session config when it has one). */
    @Volatile
    var startSettings: LanguageSettingsState? = null

    @Volatile
    private var started = false

    /** Activities started and not yet stopped (AppInitializer's inFlightCount; ActivityAdTracker counts them). */
    var pendingCount = 0

    companion object {
        /** The first-open event's name (AppInitializer.firstOpenEvent, hidden: blank). */
        @JvmField
        val firstOpenEventName: String = AttestationHelper.decode("")
    }

    override suspend fun startSdks() {
        val application = AppGlobals.getInstance().application ?: return
        val settings = startSettings
            ?: LanguageSettingsState("", "", AppGlobals.getInstance().session ?: TextStyle())
        // The ad manager and its custom-bidding cache come to life here.
        val manager = StorageAccessFlow.getInstance()
        manager.mediaRegistry.startAll(application, settings)
        started = true
    }

    override fun start(
        app: MainApplication,
        settings: SdkSettings?,
        data: SdkInitData,
        callbacks: SdkCallbacks,
        tasks: List<SdkInitializer.Task>?
    ) {
        startSettings = LanguageSettingsState(data.appId, data.appKey, AppGlobals.getInstance().session ?: TextStyle())
    }

    override fun isReady(): Boolean = started

    override fun resolve(key: String): String = key

    override fun loadApiAd(activity: Activity, place: String, callback: ResultSink<ChoiceListener>) {
        val host = activity as? FragmentActivity ?: return
        val manager = StorageAccessFlow.getInstance()
        manager.scope.launch(
            block = LoadApiAdLambda(false, manager, InterstitialLoadCallback(callback), place, host, null, null)
                as suspend CoroutineScope.() -> Unit
        )
    }

    override fun loadNativeAd(activity: Activity, place: String, callback: HandlerContinuation.Callback) {
        val host = activity as? FragmentActivity ?: return
        val manager = StorageAccessFlow.getInstance()
        manager.scope.launch(
            block = LoadNativeAdLambda(false, manager, ActivityAdLoadCallback(callback, activity), place, host, null, null)
                as suspend CoroutineScope.() -> Unit
        )
    }

    /** An app-open ad (AdMob only) for the placement; the outcome goes to [callback]. */
    fun loadAppOpen(activity: Activity, place: String, callback: ResultSink<ChoiceListener>) {
        val host = activity as? FragmentActivity ?: return
        val manager = StorageAccessFlow.getInstance()
        manager.scope.launch(
            block = LoadAppOpenAdLambda(FragmentAdLoadCallback(callback), manager, host, place, null, null)
                as suspend CoroutineScope.() -> Unit
        )
    }
}
