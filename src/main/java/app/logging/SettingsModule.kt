/*
 * Holds a Context, a FallbackFactory and an AnalyticsTracker. Each is looked up in the dependency
 * registry the first time it is read and cached after that. The companion keeps two four-entry
 * tables, integer codes and decoded text keys. It exposes them again under slot names that return
 * the same array references.
 */
package app.logging

import sdk.config.AnalyticsTracker
import app.di.get
import android.content.Context
import org.koin.core.Koin
import app.di.registry
import app.di.root
import app.di.ApplicationProvider
import app.di.ApplicationSource
import fallback.FallbackFactory
import text.CommonText

class SettingsModule : ApplicationSource {
    // Resolved from the component's own scope when it has one, otherwise from the root scope
    val context: Lazy<Context> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Inside the lazy lambda, this is the SettingsModule instance, so the type check looks at
        // the component itself.
        val source: Any = this
        (if (source is ApplicationProvider) source.scope() else ApplicationSource.Global.requireApplication().registry.root)
            .get(null, null, Context::class)
    }

    val configRepository: Lazy<FallbackFactory> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val source: Any = this
        (if (source is ApplicationProvider) source.scope() else ApplicationSource.Global.requireApplication().registry.root)
            .get(null, null, FallbackFactory::class)
    }

    val clock: Lazy<AnalyticsTracker> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val source: Any = this
        (if (source is ApplicationProvider) source.scope() else ApplicationSource.Global.requireApplication().registry.root)
            .get(null, null, AnalyticsTracker::class)
    }

    /**
     * Always returns the global application container, whichever scope the lazy properties
     * resolved from.
     */
    override fun getApplication(): Koin =
        ApplicationSource.Global.requireApplication()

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

        /** The same codes and keys, under the names that ReminderManager reads for its four slots. */
        val slotCodes get() = retryStates
        val slotKeys get() = tagNames
    }
}
