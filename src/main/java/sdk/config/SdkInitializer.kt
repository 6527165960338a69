package sdk.config

import android.app.Activity
import com.priratec.recovery.valuesper.MainApplication
import com.priratec.recovery.valuesper.common.AppPreferences
import kotlin.time.Duration

interface SdkInitializer : AnalyticsTracker, DialogState{
    interface ActivityCallback {
        fun onActivityReady(activity: Activity) {}
    }
    fun isReady(): Boolean
    fun resolve(key: String): String

    /**
     * Starts the ad SDKs and the ad manager for the app's session (MainActivity's start step):
     * each ad network once, in the app's order, then the attribution SDKs.
     */
    suspend fun startSdks()
    fun start(
        app: MainApplication,
        settings: SdkSettings?,
        data: SdkInitData,
        callbacks: SdkCallbacks,
        tasks: List<Task>?
    )

    data class Task(val interval: Duration, val action: TaskActions.TaskAction)
    data class B64Content(val origin: String, val b64: String)

    data class EssentialData @JvmOverloads constructor(
        val appId: String,
        val appKey: B64Content,
        val appName:String,
        val appVersion:String,
        val appVersionCode: Int=110,
        val sdkPreferences: AppPreferences,
        val testMode: Boolean=false,
        val useTestConfig: Boolean=false,
        val cloudConfig: CloudConfig,
        val tasks: List<Task>? = null
    )


}
