package ads2

import app.core2.FontCacheKey
import app.events.ListenerBase

/** A full-screen (interstitial) ad session; its load reaches an ActionDispatcher. */
abstract class AdHandlerBase(request: FontCacheKey, callback: ListenerBase?) :
    FullScreenAdBase(request, callback)
