/*
 * Exposes Log.d as a (tag, message) -> Int function value.
 */
package app.remoteconfig2

import android.util.Log

internal object LogDebugFunction :
    Function2<String?, String, Int> by Log::d
