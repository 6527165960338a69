package com.priratec.recovery.valuesper.ui.settings

import android.app.Activity
import com.priratec.recovery.valuesper.common.AppPreferences

/**
 * The rating asked for from the settings: once answered the app stops asking; five stars open the
 * app's store page, fewer the feedback screen (as app.dispatch2.RatingChangeHandler after a scan).
 */
class SettingsRatingListener(val activity: Activity) : RatingDialogFragment.OnRatingListener {
    override fun onRatingChanged(rating: Int) {
        AppPreferences.isRated = true
        if (rating > 4) {
            activity.packageName.openInGooglePlay(activity)
        } else {
            // Its twin's source name is hidden (blank).
            FeedbackActivity.openFeedback(activity, "")
        }
    }
}
