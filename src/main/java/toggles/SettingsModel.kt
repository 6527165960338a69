package toggles

import fallback.FallbackFactory
import settings.feedback.model.FeedbackSettings

/**
 * Which of the reminder settings' two option sets is in force (Koin hands out one): the primary
 * options, or the secondary ones where the remote settings give no primary.
 */
class SettingsModel {
    fun toggleFor(config: FallbackFactory): FeedbackSettings.ToggleOptions? {
        val settings = config.feedbackSettings ?: FeedbackSettings()
        return settings.primaryOptions ?: settings.secondaryOptions
    }
}
