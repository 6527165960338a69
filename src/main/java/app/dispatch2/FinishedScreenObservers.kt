package app.dispatch2

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sdk.config.DialogResult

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
        fragment.lifecycleScope.launch(
            block = UpdateVisibilityBlock(fragment, value.second, null) as suspend CoroutineScope.() -> Unit
        )
        fragment.viewModel.scanState.value = Pair(false, null)
    }
}
