/*
 * Holds the settings for cloud-config update triggers and rejects, at construction, a non-positive
 * update interval, a negative screen-event throttle or a blank preferences name.
 */
package app.connectivity

import app.cloudconfig.CloudConfigListener
import app.strings.Obf
import java.util.concurrent.TimeUnit

data class CloudConfigTriggerConfig(
    val periodicUpdateIntervalMillis: Long,
    val screenEventThrottleMillis: Long,
    val preferencesName: String,
    val listener: CloudConfigListener,
) {
    init {
        require(periodicUpdateIntervalMillis > 0L) { Obf.s("") }
        // Zero is accepted for the throttle, unlike the update interval.
        require(screenEventThrottleMillis >= 0L) { Obf.s("") }
        require(preferencesName.isNotBlank()) { Obf.s("") }
    }

    companion object {
        init {
            Obf.s("")
            TimeUnit.MINUTES.toMillis(5L)
        }
    }
}
