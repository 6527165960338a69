package ads2

import app.core2.FontCacheKey
import app.events.ListenerBase

/** A full-screen ad session shown over a screen on its own (the app-open ad's base). */
abstract class FragmentAdHandlerBase(request: FontCacheKey, callback: ListenerBase?) :
    FullScreenAdBase(request, callback)
