package profile

import kotlinx.serialization.Serializable
import schedule.RetryState

/**
 * The reminders' rules (app.reminder.ReminderManager): when [enabled], a reminder is sent for the
 * first rule that is due, in this order: the app's age ([installRule]), the two saved triggers
 * ([firstTrigger], [secondTrigger]) and a date window ([dateWindow]).
 */
@Serializable
class ProfileData(
    val enabled: Boolean = false,
    val installRule: InstallRule = InstallRule(),
    val firstTrigger: RetryState = RetryState(),
    val secondTrigger: RetryState = RetryState(),
    val dateWindow: DateWindow = DateWindow(),
) {
    /** A reminder once the app is [minHoursSinceInstall] old, at most [dailyLimit] a day, [intervalHours] apart. */
    @Serializable
    class InstallRule(
        val enabled: Boolean = false,
        val minHoursSinceInstall: Long = 24,
        val dailyLimit: Int = 1,
        val intervalHours: Long = 24,
    )

    /** Reminders between the dates [startDate] and [endDate] (`yyyy-MM-dd`), [intervalHours] apart. */
    @Serializable
    class DateWindow(
        val enabled: Boolean = false,
        val startDate: String = "",
        val endDate: String = "",
        val intervalHours: Long = 24,
    )
}
