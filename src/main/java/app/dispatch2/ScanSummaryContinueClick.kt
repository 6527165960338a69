package app.dispatch2

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.attest.AttestationHelper
import app.navigation.NavFinder
import app.navigation.navLives
import com.priratec.recovery.valuesper.R
import sdk.config.ChoiceListener
import sdk.config.DismissCallback

/**
 * The scan summary's continue button (kind 2): shows the interstitial that the screen loaded while
 * scanning, then opens the results (R.id.bl) once the screen is back; without an ad it opens them
 * at once. app.callbacks.ClickHandler kind 2 and ActionRunnable kind 0 hold the same code, merged
 * with callbacks of other screens.
 */
class ScanSummaryContinueClick(
    @JvmField val kind: Int,
    @JvmField val fragment: ResultFragment,
    @JvmField val params: List<String>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.eventReporter().report(AttestationHelper.decode(""), params)
        fragment.navigateOnResume = true
        val viewModel = fragment.scanViewModel()
        val ad = viewModel.pendingDeleteRequest
        if (ad == null) {
            openResults()
            return
        }
        ad.show(fragment.requireActivity(), object : DismissCallback<ChoiceListener> {
            override fun onShow() {
                fragment.activityHelper.show(fragment.activity)
                fragment.eventReporter().logEvent(AttestationHelper.decode(""), params)
                viewModel.pendingDeleteRequest = null
            }

            override fun onTrack(ad: ChoiceListener?, type: String?, key: String?) = openResults()

            override fun onDismiss() = openResults()
        })
    }

    private fun openResults() {
        fragment.activityHelper.hide(fragment.activity)
        NavFinder.find(fragment).navLives(fragment.lifecycleScope, R.id.bl)
    }

    companion object {
        /** [text] with its digits in the highlight colour (R.color.c3). */
        @JvmStatic
        fun styled(context: Context, text: CharSequence): CharSequence {
            val spannable = SpannableString(text)
            val color = ContextCompat.getColor(context, R.color.c3)
            Regex("\\d+").findAll(text).forEach {
                spannable.setSpan(ForegroundColorSpan(color), it.range.first, it.range.last + 1, 0)
            }
            return spannable
        }
    }
}
