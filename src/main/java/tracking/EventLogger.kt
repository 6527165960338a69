package tracking

/** The screens' event logger under the name HomeActivity injects it by. */
typealias EventLogger = sdk.config.AnalyticsTracker
