package app.ads3

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import adcallback.ApiAdCallback
import adcallback.AppOpenAdCallback
import adcallback.BannerAdCallback
import adcallback.NativeAd
import adids.AdIds
import admanager.AdLoadTask
import admanager.AdManager
import admanager.AppOpenAdLoadTask
import admanager.NativeAdLoadTask
import admob.AdMobAdapter
import analytics.EventCallback
import applovin.AppLovinAdapter
import cache.CacheRepository
import com.exa.anf.fliter.EmDetectUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.priratec.recovery.valuesper.MainApplication
import com.priratec.recovery.valuesper.MainApplication.SdkCallbacks
import com.priratec.recovery.valuesper.MainApplication.SdkSettings
import com.priratec.recovery.valuesper.helper.AdHelper
import com.priratec.recovery.valuesper.helper.HeartbeatTask
import com.priratec.recovery.valuesper.helper.ScreenReceiver
import com.priratec.recovery.valuesper.helper.database.SmartDatabase
import compat.ReceiverRegistrar
import data.DataRepository
import device.RootDetector
import event.EventRecord
import event.EventResult
import event.EventSource
import event.EventType
import java.util.Timer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlinx.coroutines.launch
import mintegral.MintegralAdapter
import model.AdSdkConfig
import model.ReportingOptions
import monitor.AppStateMonitor
import network.AdNetwork
import network.AdNetworkAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pangle.PangleAdapter
import plugin.Plugin
import plugin.PluginRegistry
import plugins.AnalyticsPlugin
import plugins.MonitorPlugin
import preload.PreloadAction
import prefs.PrefStoreInitializer
import prefs.PrefValue
import remoteconfig.ConfigDefaults
import repository.ClickRepository
import repository.ConfigEntryRepository
import repository.EventRepository
import repository.ImpressionRepository
import repository.PlacementRepository
import repository.RequestRepository
import repository.RevenueRepository
import repository.SessionRepository
import repository.StatusRecordRepository
import request.AttributionRequest
import response.AttributionResponseHandler
import sdk.config.SdkInitData
import sdk.config.SdkInitializer
import app.attest.AttestationHelper
import startup.AdActivityCallbacks
import startup.SdkStartupTask
import unity.UnityAdapter
import vungle.VungleAdapter

class AppInitializer : SdkInitializer, KoinComponent {

    companion object {
        @JvmField
        var newInstallerEvent: String = "NEW_INSTALLER"

        @JvmField
        var firstOpenEvent: String = "EVENT_FIRST_OPEN"

        init {
            newInstallerEvent = AttestationHelper.decode("")
            firstOpenEvent = AttestationHelper.decode("")
        }
    }

    // Lazy Components
    private val componentHolder: SdkInitializer.EssentialData by inject()

    // Core Properties
    @JvmField
    var adUnitLookup: Any = emptyMap<String, String>()

    @JvmField
    var inFlightCount: Int = 0

    class EventCallbackListener : EventCallback {
        // Attribution results are not acted upon.
        override fun onFailure(message: String, result: EventResult) {
        }

        override fun onSuccess(result: EventResult) {
        }
    }

    override fun start(
        application: MainApplication,
        settings: SdkSettings?,
        initialData: SdkInitData,
        callbacks: SdkCallbacks,
        eventHeartbeatSeconds: List<*>?
    ) {
        val resources = application.resources
        val defaults = ConfigDefaults(resources)
        val resId = initialData.defaultsResId
        adUnitLookup = defaults.parse(resId)

        val sdkConfig = SdkCallbackAdapter(settings, callbacks)

        val builder = AdSdkConfig().apply {
            defaultsResId = resId
            appIdKey = initialData.appIdKey
            appTokenKey = initialData.appTokenKey
            channel = initialData.channel
            debugMode = initialData.debugMode
            InsSimCheckData = 100
            splashTimeout = initialData.splashTimeout
            interstitialInterval = initialData.interstitialInterval
            rewardedEnabled = initialData.rewardedEnabled
            nativeEnabled = initialData.nativeEnabled
            SdkCallbackData = sdkConfig
        }
        val pref = componentHolder.preferences
        var firstInstallId = pref.firstInstallId
        if (firstInstallId == null) firstInstallId = ""
        var posAdId = pref.posAdId
        if (posAdId == null) posAdId = ""
        val posVFlag = pref.posVFlag
        var posAdApp = pref.posAdApp
        if (posAdApp == null) posAdApp = ""
        var posVApp = pref.posVApp
        if (posVApp == null) posVApp = ""
        var posVAdId = pref.posVAdId
        if (posVAdId == null) posVAdId = ""
        val sysOmErrorPrefs = pref.sysOmErrorPrefs
        val sysOmErrorToast = pref.sysOmErrorToast

        val holder = AdHelper.getInstance()

        val data = ReportingOptions.Builder()
        data.reportingTag = initialData.reportingTag
        data.reportingToken = initialData.reportingToken
        val safeData = ReportingOptions(data)

        holder.appStateMonitor = AppStateMonitor(application)
        val version = try {
            application.packageManager.getPackageInfo(application.packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        holder.packageInfo = version

        holder.application = application
        holder.adConfig = builder

        val config = AttestationHelper.decode("")
        val configPref = PrefValue(config, "")

        val adIdKey = AttestationHelper.decode("")
        val adIdPref = PrefValue(adIdKey, "")

        val prefsSwitch = AttestationHelper.decode("")
        val prefsSwitchPref = PrefValue(prefsSwitch, false)

        val insSimCheckData = AttestationHelper.decode("")
        val insSimCheckDataPref = PrefValue(insSimCheckData, "")

        val insSimCheckInterval = AttestationHelper.decode("")
        val insSimCheckIntervalPref = PrefValue(insSimCheckInterval, false)

        val simCheckSchedulerInterval = AttestationHelper.decode("")
        val simCheckSchedulerIntervalPref = PrefValue(simCheckSchedulerInterval, false)

        val appLifecycleData = AttestationHelper.decode("")
        val appLifecycleDataPref = PrefValue(appLifecycleData, "")

        val installReferrerData = AttestationHelper.decode("")
        val installReferrerDataPref = PrefValue(installReferrerData, "")

        val extraDataKey = AttestationHelper.decode("")
        val extraDataPref = PrefValue(extraDataKey, "")

        AttestationHelper.decode("")
        lazy(PrefStoreInitializer())

        // Values kept by older versions are carried over only where nothing is stored yet
        if (configPref.read("", config).length == 0 && firstInstallId.length > 0) {
            configPref.write(firstInstallId, config)
        }
        if (adIdPref.read("", adIdKey).length == 0 && posAdId.length > 0) {
            adIdPref.write(posAdId, adIdKey)
            prefsSwitchPref.write(posVFlag, prefsSwitch)
        }
        if (insSimCheckDataPref.read("", insSimCheckData).length == 0 && posVAdId.length > 0) {
            insSimCheckDataPref.write(posVAdId, insSimCheckData)
        }
        if (appLifecycleDataPref.read("", appLifecycleData).length == 0 && posAdApp.length > 0) {
            appLifecycleDataPref.write(posAdApp, appLifecycleData)
            if (posVApp.length > 0) {
                installReferrerDataPref.write(posVApp, installReferrerData)
            }
            insSimCheckIntervalPref.write(sysOmErrorToast, insSimCheckInterval)
            simCheckSchedulerIntervalPref.write(sysOmErrorPrefs, simCheckSchedulerInterval)
        }
        extraDataPref.read("", extraDataKey)

        val installTimeKey = AttestationHelper.decode("")
        val installTimePref = PrefValue(installTimeKey, 0L)
        if (installTimePref.read(0L, installTimeKey) == 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            installTimePref.write(currentTimeMillis, installTimeKey)
        }

        val eventTracker = holder.eventTracker
        AttestationHelper.decode("")
        val detectDoneKey = AttestationHelper.decode("")
        val detectDonePref = PrefValue(detectDoneKey, false)
        val detectDone = detectDonePref.read(false, detectDoneKey)
        if (!detectDone) {
            detectDonePref.write(true, detectDoneKey)
            val detectFlagKey = AttestationHelper.decode("")
            val detectFlagPref = PrefValue(detectFlagKey, -1)
            // Bit flags: 1 VPN active, 2 no usable SIM, 4 emulator, 8 RootDetector match
            var f = 0
            try {
                val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.getNetworkCapabilities(cm.activeNetwork)
                f = if (activeNetwork != null && activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) 1 else 0
                val tm = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simState = tm.simState
                if (simState == TelephonyManager.SIM_STATE_ABSENT ||
                    simState == TelephonyManager.SIM_STATE_UNKNOWN) f += 2
                if (EmDetectUtil.isEmulatorFromAll(application)) f += 4
                if (RootDetector.check(application)) f += 8

                detectFlagPref.write(f, detectFlagKey)
                AttestationHelper.decode("")
                AdHelper.readFlag(detectFlagPref)
                if (AdHelper.readFlag(detectFlagPref) != 0) {
                    val eventName = AttestationHelper.decode("")
                    val bundle = Bundle()
                    bundle.putInt(
                        AttestationHelper.decode(""),
                        AdHelper.readFlag(detectFlagPref)
                    )
                    try {
                        FirebaseAnalytics.getInstance(AdHelper.getInstance().getAppContext())
                            .logEvent(eventName, bundle)
                        bundle.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.toString()
                    }
                    val recordName = AttestationHelper.decode("")
                    val type = EventType.CORE.value
                    val source = EventSource.APP.value
                    val timestamp = System.currentTimeMillis()
                    val eventItem = EventRecord(recordName, type, source, timestamp)
                    eventItem.value = AdHelper.readFlag(detectFlagPref).toString()
                    eventTracker.saveEvent(eventItem)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage = e.localizedMessage?.toString() ?: ""
                AttestationHelper.decode("").plus(errorMessage)
                AttestationHelper.decode("")
                val bundle = Bundle()
                val installReferrer = f.toString()
                bundle.putString(AttestationHelper.decode(""), installReferrer)
                bundle.putString(AttestationHelper.decode(""), errorMessage)
                val eventName = AttestationHelper.decode("")
                try {
                    FirebaseAnalytics.getInstance(AdHelper.getInstance().getAppContext())
                        .logEvent(eventName, bundle)
                    bundle.toString()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    e2.toString()
                }
                val type = EventType.CORE.value
                val source = EventSource.APP.value
                val timestamp = System.currentTimeMillis()
                val recordName = AttestationHelper.decode("")
                val nns = EventRecord(recordName, type, source, timestamp)
                nns.value = f.toString()
                nns.error = errorMessage
                eventTracker.saveEvent(nns)
            }
        }

        val repositories = DataRepository.instance
        try {
            val database = Room.databaseBuilder(
                AdHelper.getInstance().getAppContext(),
                SmartDatabase::class.java,
                "Ad-SampleAppCBHelperDatabase"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
            repositories.database = database
            repositories.eventRepository = EventRepository(database.eventDao())
            repositories.impressionRepository = ImpressionRepository(database.impressionDao())
            repositories.clickRepository = ClickRepository(database.clickDao())
            repositories.revenueRepository = RevenueRepository(database.revenueDao())
            repositories.sessionRepository = SessionRepository(database.sessionDao())
            repositories.requestRepository = RequestRepository(database.requestDao())
            repositories.placementRepository = PlacementRepository(database.placementDao())
            repositories.statusRecordRepository = StatusRecordRepository(database.statusRecordDao())
            repositories.configEntryRepository = ConfigEntryRepository(database.configEntryDao())
            repositories.cacheRepository = CacheRepository(database.cacheDao())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val adManager = AdManager.getInstance()
        val adConfig = AdHelper.getInstance().adConfig
        if (adConfig != null) {
            val database = DataRepository.instance.database
            val configCount: Long = database?.configEntryDao()?.count() ?: 0L
            if (configCount <= 0L) {
                val defaultsId = adConfig.defaultsResId
                val dataMap: Map<String, String> = if (defaultsId != 0) {
                    val appResources = AdHelper.getInstance().getAppContext().resources
                    ConfigDefaults(appResources).parse(defaultsId)
                } else {
                    emptyMap()
                }
                val appId = dataMap[adConfig.appIdKey]
                if (appId != null) {
                    AdIds.setAppId(appId)
                }
                val appToken = dataMap[adConfig.appTokenKey]
                if (appToken != null) {
                    AdIds.setAppToken(appToken)
                }
            }
            val adapters = adManager.networkRegistry.adapters
            adapters.clear()
            val sharedAdapter: AdNetworkAdapter = AdMobAdapter()
            for (network in AdNetwork.entries) {
                val candidate: AdNetworkAdapter = when (network) {
                    AdNetwork.ADMOB, AdNetwork.AD_MANAGER -> sharedAdapter
                    AdNetwork.APPLOVIN -> AppLovinAdapter()
                    AdNetwork.PANGLE -> PangleAdapter()
                    AdNetwork.MINTEGRAL -> MintegralAdapter()
                    AdNetwork.VUNGLE -> VungleAdapter()
                    AdNetwork.UNITY -> UnityAdapter()
                }
                var adapter: AdNetworkAdapter? = candidate
                // Networks whose SDK classes are missing are skipped
                try {
                    if (candidate.getSdkClass().name.length <= 0) {
                        adapter = null
                    }
                } catch (e: Error) {
                    adapter = null
                }
                if (adapter != null) {
                    if (!network.lazyInit) {
                        adapter.initialize(application, adConfig)
                    }
                    adapters[network.key] = adapter
                }
            }
        }

        val startupTask = SdkStartupTask(application, holder, safeData, builder, null)
        holder.scope.launch(block = startupTask)
        if (holder.screenReceiver == null) {
            val receiver = ScreenReceiver()
            holder.screenReceiver = receiver
            if (Build.VERSION.SDK_INT >= 33) {
                val filter = IntentFilter()
                filter.addAction(AttestationHelper.decode(""))
                filter.addAction(AttestationHelper.decode(""))
                ReceiverRegistrar.register(application, receiver, filter)
            } else {
                val filter = IntentFilter()
                filter.addAction(AttestationHelper.decode(""))
                filter.addAction(AttestationHelper.decode(""))
                application.registerReceiver(receiver, filter)
            }
        }
        application.registerActivityLifecycleCallbacks(AdActivityCallbacks(holder))

        val firstLaunchKey = AttestationHelper.decode("")
        val firstLaunchPref = PrefValue(firstLaunchKey, true)
        if (firstLaunchPref.read(true, firstLaunchKey)) {
            val type = EventType.CORE
            val source = EventSource.APP
            val eventName = AttestationHelper.decode("")
            holder.eventTracker.recordEvent(eventName, type, source, instant = true)
            firstLaunchPref.write(false, firstLaunchKey)
        }

        val plugins = PluginRegistry.plugins
        plugins.clear()
        for (plugin in listOf<Plugin>(AnalyticsPlugin(), MonitorPlugin())) {
            if (plugin.isEnabled()) {
                try {
                    plugin.init()
                    plugins[plugin.getKey()] = plugin
                } catch (e: Exception) {
                    // a plugin that fails to start is left out
                }
            }
        }

        holder.sessionTracker.start()
        val heartbeat = holder.heartbeatTimer
        try {
            val oldTimer = heartbeat.timer
            if (oldTimer != null) {
                oldTimer.cancel()
                oldTimer.purge()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val timer = Timer()
        timer.schedule(HeartbeatTask(heartbeat), 0L, 60000L)
        heartbeat.timer = timer

        if (pref.isNewInstaller) {
            logCoreEvent(newInstallerEvent, null)
            pref.isNewInstaller = false
            pref.newInstallerTime = System.currentTimeMillis()
        }
        application.registerActivityLifecycleCallbacks(AppLifecycleTracker(this, pref, settings))

        if (eventHeartbeatSeconds != null && !eventHeartbeatSeconds.isEmpty()) {
            val simCheckSchedulerInterval1 =
                Executors.newScheduledThreadPool(eventHeartbeatSeconds.size)
            for (task in eventHeartbeatSeconds) {
                val item = task as SdkInitializer.PeriodicTask
                val loadInterval = item.interval.toLong(DurationUnit.MILLISECONDS)
                val schedulerTime = item.action
                simCheckSchedulerInterval1.scheduleWithFixedDelay(
                    schedulerTime,
                    0L,
                    loadInterval,
                    TimeUnit.MILLISECONDS
                )
            }
        }
    }

    override fun isReady(): Boolean {
        return AdHelper.getInstance().eventTracker.isReady()
    }

    override fun logEvent(s: String, lastAdType: List<String>?) {
        AdHelper.getInstance().eventTracker.logEvent(
            s, EventType.GENERAL, EventSource.APP,
            lastAdType
        )
    }

    override fun logCoreEvent(name: String, params: List<String>?) {
        AdHelper.getInstance().eventTracker.logEvent(
            name, EventType.CORE, EventSource.APP,
            params
        )
    }

    override fun setIdentifier(value: String?) {
        if (value != null) {
            AdHelper.getInstance().eventTracker.setIdentifier(value)
        }
    }

    override fun sendAttribution(data: String?) {
        if (data != null) {
            val tracker = AdHelper.getInstance().eventTracker
            val listener = EventCallbackListener()
            AttributionRequest(tracker.context, data).execute(AttributionResponseHandler(tracker, listener))
        }
    }

    override fun checkStatusOne(): Boolean {
        AdManager.getInstance()
        return DataRepository.instance.statusRecordRepository?.dao?.getLatest()?.getStatus()?.code == 1
    }

    override fun logFirebaseEvent(s: String, i: List<String>?) {
        AdHelper.getInstance().eventTracker.logEvent(
            s,
            EventType.FIREBASE,
            EventSource.APP,
            i
        )
    }

    override fun loadBanner(
        activity: Activity,
        place: String,
        callback: BannerAdCallback
    ) {
        val insConfig = (activity as? FragmentActivity) ?: return
        val mgr = AdManager.getInstance()
        val ctx = BannerAdListenerAdapter(callback)
        val req = AdLoadTask(true, mgr, ctx, place, insConfig, null, null)
        mgr.scope.launch(block = req)
    }

    override fun loadApiAd(
        activity: Activity,
        place: String,
        callback: ApiAdCallback
    ) {
        val insConfig = (activity as? FragmentActivity) ?: return
        val mgr = AdManager.getInstance()
        val ctx = ApiAdListenerAdapter(callback)
        val req = AdLoadTask(false, mgr, ctx, place, insConfig, null, null)
        mgr.scope.launch(block = req)
    }

    override fun loadNativeAd(activity: Activity, place: String, callback: NativeAd.Listener) {
        val insConfig = (activity as? FragmentActivity) ?: return
        val manager = AdManager.getInstance()
        val request = NativeAdListenerAdapter(callback, activity)
        manager.scope.launch(block = NativeAdLoadTask(false, manager, request, place, insConfig, null, null))
    }

    override fun loadAppOpen(activity: Activity, place: String, callback: AppOpenAdCallback) {
        val insConfig = (activity as? FragmentActivity) ?: return
        val mgr = AdManager.getInstance()
        val req = AppOpenAdListenerAdapter(callback)
        mgr.scope.launch(block = AppOpenAdLoadTask(req, mgr, insConfig, place, null, null))
    }

    override fun resolve(key: String): String {
        val adDisplay = AdHelper.getInstance().remoteConfig
        val adDisplayValue = adDisplay?.getString(key)
        val adSourceStr = (adUnitLookup as Map<*, *>)[key] as String?

        val res = adDisplayValue ?: adSourceStr ?: ""
        AttestationHelper.decode("")
        AttestationHelper.decode("")
        AttestationHelper.decode("")
        AttestationHelper.decode("")
        AttestationHelper.decode("")
        return res
    }

    override fun schedulePreload() {
        val loadInterval = AdManager.getInstance().preloader
        Handler(Looper.getMainLooper()).postDelayed(PreloadAction(loadInterval, 0), 1000L)
    }

}
