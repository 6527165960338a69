package app.dispatch2

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sdk.config.DialogResult
import sdk.config.DismissCallback
import calsaRel.LayoutHelper

/*
 * What the finished screen (SplashFragment) observes. SwitchLambda kind 1 and
 * app.callbacks.UiActionLambda kind 2 hold the same code, merged with callbacks of other screens.
 */

/** Where the recovery put the files and how many (kind 1): the screen's two lines. */
class SplashEventLambda(@JvmField val fragment: SplashFragment, @JvmField val kind: Int) :
    Observer<MediaScanViewModel.AgeFilter?> {
    override fun onChanged(value: MediaScanViewModel.AgeFilter?) {
        if (value == null) return
        fragment.binding.labelText.text = fragment.getString(R.string.a3, value.label)
        fragment.binding.countText.text = ScanSummaryContinueClick.styled(
            fragment.requireContext(), fragment.getString(R.string.jh, value.months)
        )
    }
}

/** The screen's native ad (kind 2): bound once it has loaded, then the pending state is reset. */
class FinishedAdObserver(@JvmField val fragment: SplashFragment, @JvmField val kind: Int) :
    Observer<Pair<Boolean, DialogResult?>> {
    override fun onChanged(value: Pair<Boolean, DialogResult?>) {
        if (!value.first) return
        // What the decompiled UpdateVisibilityBlock runs: the ad in the layout the settings choose, or no ad frame
        val dialog = value.second
        val layout = if (fragment.analytics.options.isEnabled()) LayoutHelper.gridLayout else LayoutHelper.headerLayout
        if (dialog != null) {
            LayoutHelper.bindLayout(dialog, fragment, fragment.binding.adContainer, layout, object : DismissCallback<DialogResult> {})
        } else {
            fragment.binding.adContainer.visibility = android.view.View.GONE
        }
        fragment.viewModel.scanState.value = Pair(false, null)
    }
}
