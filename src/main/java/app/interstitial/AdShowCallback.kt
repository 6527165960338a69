package app.interstitial

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.get
import sdk.config.AnalyticsTracker
import sdk.config.ChoiceListener
import sdk.config.DismissCallback

/**
 * A screen's full-screen ad before it goes on: logs [event] when the ad shows, and runs [action]
 * once the ad closes or cannot be shown.
 */
class AdShowCallback(
    private val action: () -> Unit,
    private val fragment: Fragment,
    private val event: String,
) : DismissCallback<ChoiceListener> {
    override fun onConfirm() {
        fragment.get<AnalyticsTracker>().trackEvent(event, null)
    }

    override fun onSelected(ad: ChoiceListener?, type: String?, key: String?) {
        action()
    }

    override fun onDismiss() {
        action()
    }
}
