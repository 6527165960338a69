/*
 * Copies each RatingBar change, as a whole number, into a shared IntRef that other code reads.
 */
package settings.feedback.ui

import android.widget.RatingBar
import kotlin.jvm.internal.Ref

class FeedbackRatingListener(
    val feedbackActivity: Ref.IntRef,
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(
        ratingBar: RatingBar,
        rating: Float,
        fromUser: Boolean,
    ) {
        // Truncates: 3.5 stars becomes 3.
        val ratingValue = ratingBar.rating.toInt()
        feedbackActivity.element = ratingValue
    }
}
