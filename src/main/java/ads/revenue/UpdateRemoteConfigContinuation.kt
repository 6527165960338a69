/*
 * Refreshes remote config, then passes the value under element.color to applyRemoteConfig and the
 * one under element.backgroundColor to applyConversionConfig, and finally reports true to
 * onComplete.
 */
package ads.revenue

import app.core2.TextStyle
import app.photo.flow.ResultCallback
import app.remoteconfig.ConfigFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** [updateRemoteConfig] as the launch body Java callers build (ConfigRefreshCallback); the parser only carries the scope. */
class UpdateRemoteConfigContinuation(
    val parser: RemoteConfigParser, val remoteConfig: ConfigFetcher, val element: TextStyle,
    val onComplete: ResultCallback, completion: Continuation<*>?,
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { updateRemoteConfig(remoteConfig, element, onComplete) }.startCoroutineUninterceptedOrReturn(completion)
}

suspend fun updateRemoteConfig(remoteConfig: ConfigFetcher, element: TextStyle, onComplete: ResultCallback) {
    // A failed fetch is ignored; the current values are applied either way.
    runCatching { remoteConfig.fetchLocked() }.onFailure { if (it is CancellationException) throw it }

    val configJson = remoteConfig.getValue(element.color)
    RemoteConfigParser.applyRemoteConfig(configJson)

    val conversionJson = remoteConfig.getValue(element.backgroundColor)
    RemoteConfigParser.applyConversionConfig(conversionJson)

    onComplete.invoke(true)
}
