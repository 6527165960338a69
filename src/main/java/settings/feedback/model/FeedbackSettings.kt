package settings.feedback.model

import app.ui.layout.PageSize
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
    
    @Serializable
    class Dimensions(var width: Int = 0, var height: Int = 0) {
        override fun toString(): String = "${CN.Nns_2.Hi("")}$width$height)"
    }

    @Serializable
    class ToggleOptions(
        val showIcon: Boolean = false,
        val showLabel: Boolean = false,
        val durationMs: Long = 0,
        val delayMs: Long = 0,
        val style: ProfileData = ProfileData()
    )

}
