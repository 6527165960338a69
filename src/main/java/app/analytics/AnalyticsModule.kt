package app.analytics

import org.koin.dsl.module
import sdk.config.AnalyticsTracker

/**
 * The analytics services for Koin, until the app's module (app/dispatch2/ModuleLambda kind 1, which
 * hands out the SDK initializer as the tracker) is started: the screens' event logger.
 */
@JvmField
val analyticsModule = module {
    single<AnalyticsTracker> { object : AnalyticsTracker {} }
}
