package sdk.config

/**
 * What the app hands the ad SDK start besides its keys: [SdkSettings] hears when an activity is
 * ready (the app-open flow uses it); [SdkCallbacks] is the app's side of the SDK's callbacks.
 */
interface SdkSettings : SdkInitializer.ActivityCallback

interface SdkCallbacks

/** The remote-config source the SDK falls back on before the fetched config is in ([factory]). */
class CloudConfig(@JvmField val factory: Any?)

/** The app's periodic tasks that the SDK start schedules. */
object TaskActions {
    fun interface TaskAction : Runnable
}
