package banner

import com.priratec.recovery.valuesper.ui.guide.GuideActivity
import sdk.config.ChoiceListener
import sdk.config.DismissCallback

/**
 * The guide's last step after its full-screen ad: when the ad is closed, or could not be shown,
 * the guide goes on to home.
 */
class ShowBanner(private val activity: GuideActivity) : DismissCallback<ChoiceListener> {

    override fun onTrack(ad: ChoiceListener?, type: String?, key: String?) {
        activity.openHome()
    }

    override fun onDismiss() {
        activity.openHome()
    }
}
