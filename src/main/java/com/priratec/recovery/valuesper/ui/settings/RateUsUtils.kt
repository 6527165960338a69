package com.priratec.recovery.valuesper.ui.settings

import androidx.fragment.app.FragmentActivity

/**
 * The settings' "rate us": the app's own rating dialog (the Play review flow is not in the build),
 * whose answer [SettingsRatingListener] handles.
 */
object RateUsUtils {
    fun tryOpenGooglePlayReviewDialog(activity: FragmentActivity) {
        val dialog = RatingDialogFragment()
        dialog.listener = SettingsRatingListener(activity)
        dialog.show(activity.supportFragmentManager, RatingDialogFragment::class.java.simpleName)
    }
}
