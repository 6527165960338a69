package app.logging

import sdk.config.AnalyticsTracker
import android.content.Context
import container.ServiceContainer
import app.di.ApplicationProvider
import app.di.ApplicationSource
import fallback.FallbackFactory
import text.CommonText

class SettingsModule : ApplicationSource {
    // Resolved from the component's own scope when it has one, otherwise from the root scope
    private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val source: Any = this
        (if (source is ApplicationProvider) source.scope() else ApplicationSource.Global.requireApplication().registry.root)
            .get(null, null, Context::class)
    }

    private val appPreferences: FallbackFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val source: Any = this
        (if (source is ApplicationProvider) source.scope() else ApplicationSource.Global.requireApplication().registry.root)
            .get(null, null, FallbackFactory::class)
    }

    private val clock: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val source: Any = this
        (if (source is ApplicationProvider) source.scope() else ApplicationSource.Global.requireApplication().registry.root)
            .get(null, null, AnalyticsTracker::class)
    }

    override val application: ServiceContainer
        get() = ApplicationSource.Global.requireApplication()

    companion object {
        @JvmField
        val retryStates = intArrayOf(1, 2, 4, 5)
        @JvmField
        val tagNames = arrayOf(
            CommonText.decode(""),
            CommonText.decode(""),
            CommonText.decode(""),
            CommonText.decode("")
        )
    }
}
