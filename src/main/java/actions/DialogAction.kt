package actions

import androidx.fragment.app.DialogFragment
import banner.ShowBanner
import com.priratec.recovery.valuesper.ui.guide.GuideActivity

/** What runs when a wait is over; [kind] selects it. */
class DialogAction(val kind: Int, val target: Any?, val extra: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                // The guide's last page waited for its ad: take the loading dialog away, show the ad or go home.
                val activity = target as GuideActivity
                (extra as DialogFragment).dismissAllowingStateLoss()
                val ad = activity.viewModel.pendingAction.value
                if (ad != null) ad.show(activity, ShowBanner(activity)) else activity.openHome()
            }
            else -> throw IllegalArgumentException("DialogAction kind $kind")
        }
    }
}
