package fallback

import settings.feedback.model.FeedbackSettings

/**
 * The app's remote settings with their fallbacks (Koin hands out one; app.photo.flow.ProviderFactory
 * kind 0 builds it): [feedbackSettings] are the reminder notifications' settings, null until the
 * remote config gives them, when the readers take the defaults of [FeedbackSettings].
 */
class FallbackFactory(val kind: Int = 0) {
    @JvmField
    var feedbackSettings: FeedbackSettings? = null
}
