package ads.loading

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.edgetoedge.registerListener
import calsaRel.FileSizeFormatter
import com.priratec.recovery.valuesper.R

/*
 * The cleaning page's observers (AdLoadingFragment2), each for one of the view model's states.
 */

/** The bytes counted down so far, shown as a size. */
class CleanedBytesObserver(private val fragment: AdLoadingFragment2, @Suppress("UNUSED_PARAMETER") kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val bytes = value as Long? ?: return
        fragment.viewModelProperty.textView.text = FileSizeFormatter.formatSize(fragment.requireContext(), bytes)
    }
}

/** Once the count-down ended: the size cleaned, highlighted in the page's message. */
class CleanReadyObserver(private val fragment: AdLoadingFragment2, @Suppress("UNUSED_PARAMETER") kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != true) return
        val size = FileSizeFormatter.formatSize(fragment.requireContext(), fragment.viewModel.countState.value ?: 0L)
        val message = fragment.getString(R.string.b8, size)
        val start = message.indexOf(size)
        val text = SpannableString(message)
        if (start >= 0) {
            text.setSpan(ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.v1)), start, start + size.length, 33)
        }
        fragment.viewModelProperty.textView.text = text
        fragment.viewModelProperty.textView.textSize = 18.0f
    }
}

/** The scan's error count, which the page does not show. */
class CleanErrorObserver(@Suppress("UNUSED_PARAMETER") fragment: AdLoadingFragment2, @Suppress("UNUSED_PARAMETER") kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {}
}

/** The cleaning's end ([TimerState.Finished]): on to the result page. */
class CleanDoneObserver(private val fragment: AdLoadingFragment2, @Suppress("UNUSED_PARAMETER") kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is TimerState.Finished) {
            NavHostFragment.findNavController(fragment).registerListener(fragment.lifecycleScope, R.id.bc)
        }
    }
}
