package schedule

import kotlinx.serialization.Serializable

/**
 * A reminder trigger's rule: on while [enabled], between the dates [windowStart] and [windowEnd]
 * (`yyyy-MM-dd`), at most [attempts] reminders a day (app.logging.SettingsStore.isWithinLimit).
 */
@Serializable
class RetryState(
    val enabled: Boolean = false,
    val windowStart: String = "",
    val windowEnd: String = "",
    val attempts: Int = 1,
)
