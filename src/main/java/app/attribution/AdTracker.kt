package app.attribution

import attribution.AttributionHandler

/** An attribution SDK's handler (AppsFlyer, Adjust), which its AdTrackerSdk hands out. */
interface AdTracker : AttributionHandler
