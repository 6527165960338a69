package ads2

import app.core2.FontCacheKey
import app.events.ListenerBase

/** An app-open ad session; its load reaches an ActionListener. */
abstract class AdRewardResult(request: FontCacheKey, callback: ListenerBase?) :
    FragmentAdHandlerBase(request, callback)
