/*
 * Refreshes remote config, then passes the value under element.color to applyRemoteConfig and the
 * one under element.backgroundColor to applyConversionConfig, and finally reports true to
 * onComplete.
 */
package ads.revenue

import app.core2.TextStyle
import app.photo.flow.ResultCallback
import app.remoteconfig.ConfigFetcher

suspend fun updateRemoteConfig(remoteConfig: ConfigFetcher, element: TextStyle, onComplete: ResultCallback) {
    // A failed fetch is ignored; the current values are applied either way.
    runCatching { remoteConfig.fetchLocked() }

    val configJson = remoteConfig.getValue(element.color)
    val defaultJson = configJson
    RemoteConfigParser.applyRemoteConfig(defaultJson)

    val conversionJson = remoteConfig.getValue(element.backgroundColor)
    RemoteConfigParser.applyConversionConfig(conversionJson)

    onComplete.invoke(true)
}
