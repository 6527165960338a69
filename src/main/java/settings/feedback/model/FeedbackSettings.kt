package settings.feedback.model

import settings.feedback.model.FeedbackSettings.Dimensions as PageSize
import kotlinx.serialization.Serializable
import profile.ProfileData

@Serializable
class FeedbackSettings(
    var title: String = CN.Nns_2.Hi(""),
    var tag: String = "",
    var size: Dimensions = Dimensions(9, 18),
    var timeoutSeconds: Long = 60,
    var enabled: Boolean = true,
    var primaryOptions: ToggleOptions? = ToggleOptions(
        showIcon = true,
        showLabel = true
    ),
    var secondaryOptions: ToggleOptions? = ToggleOptions(showIcon = true),
    var extras: PageSize = PageSize()
) {
    /** The hours of the day ([Dimensions.startHour] to [Dimensions.endHour]) in which reminders are sent. */
    val activeHours: Dimensions get() = size

    /** The minutes between two reminders. */
    val intervalMinutes: Long get() = timeoutSeconds
    
    @Serializable
    class Dimensions(var width: Int = 0, var height: Int = 0) {
        val startHour: Int get() = width
        val endHour: Int get() = height

        override fun toString(): String = "${CN.Nns_2.Hi("")}$width$height)"
    }

    @Serializable
    class ToggleOptions(
        val showIcon: Boolean = false,
        val showLabel: Boolean = false,
        val durationMs: Long = 0,
        val delayMs: Long = 0,
        val style: ProfileData = ProfileData()
    ) {
        /** The minutes after the first start before any reminder. */
        val delayMinutes: Long get() = delayMs

        /** The least minutes between two reminders. */
        val size: Long get() = durationMs
    }

}
