package banner

import com.priratec.recovery.valuesper.ui.guide.GuideActivity
import sdk.config.ChoiceListener
import sdk.config.DismissCallback

/** The guide's full-screen ad callback: once the ad has closed, or could not be shown, the guide goes home. */
class ShowBanner(val activity: GuideActivity) : DismissCallback<ChoiceListener> {
    override fun onTrack(ad: ChoiceListener, type: String, key: String) {
        activity.openHome()
    }

    override fun onShow() {}

    override fun onDismiss() {
        activity.openHome()
    }
}
