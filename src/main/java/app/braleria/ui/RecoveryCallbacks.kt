package app.braleria.ui

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import calsaRel.LayoutHelper
import com.priratec.recovery.valuesper.R
import sdk.config.DialogResult

/*
 * The result page's own callbacks (after photos were deleted), by the kinds its decompiled screen
 * names them with.
 */

/**
 * The result page's buttons: 15 closes the screen unless the user's purchase is active (as the
 * page's purchase check found it), 9 closes it.
 */
class RecoveryClickListener(private val fragment: RecoveryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            15 -> if (!fragment.viewModel.isPremium) fragment.activity?.finish()
            9 -> fragment.activity?.finish()
        }
    }
}

/** The result page's observers: 5 the freed size, 4 the native ad shown under it. */
class RecoveryStateCallback(private val fragment: RecoveryFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> {
                val text = value as String?
                if (!text.isNullOrEmpty()) {
                    val message = fragment.getString(R.string.kh, text)
                    val start = message.indexOf(text)
                    if (start >= 0) {
                        // The freed size stands out in the message.
                        val spannable = SpannableString(message)
                        spannable.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.w4)),
                            start, text.length + start, 0,
                        )
                        fragment.binding.label.text = spannable
                    } else {
                        fragment.binding.label.text = message
                    }
                }
            }
            4 -> {
                val pair = value as Pair<*, *>
                if (pair.first != true) return
                val ad = pair.second as DialogResult?
                if (ad != null) {
                    LayoutHelper.bindLayout(ad, fragment, fragment.binding.root, LayoutHelper.itemLayout,
                        RecoveryFragment.ResultDialogCallback(fragment))
                } else {
                    fragment.binding.root.visibility = View.GONE
                }
                fragment.viewModel.resultState.value = Pair(false, null)
            }
        }
    }
}
