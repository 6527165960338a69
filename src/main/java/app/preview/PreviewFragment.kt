/*
 * Runs the preview screen's one-time start and wires its error handling. The view model is shared
 * with the host activity, so its state and coroutines outlive this fragment's view. On the first
 * view creation, the fragment reports the view model's buffered lines to the tracker, records the
 * load start time and launches the data load in the view model's scope. Every view, including a
 * recreated one, observes the error flag.
 */
package app.preview

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.attest.AttestationHelper
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sdk.config.AnalyticsTracker
import app.folders.UiActionHandler

class PreviewFragment : Fragment(R.layout.dh) {

    /**
     * Scoped to the activity, so every fragment in that activity gets the same instance.
     */
    private val viewModelLazy: Lazy<PreviewViewModel> = activityViewModel()
    private val sessionLazy: Lazy<AnalyticsTracker> = inject()

    /**
     * Lives on the fragment instance, so a recreated view does not repeat the start, but a new
     * fragment instance does.
     */
    private var hasLoaded = false
    /**
     * Stays 0 until the first load starts.
     */
    @JvmField var loadStartMillis = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are swallowed on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) { override fun handleOnBackPressed() { } }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!hasLoaded) {
            hasLoaded = true
            sessionLazy.value.report(AttestationHelper.decode(""), viewModelLazy.value.urlBuilder.lines)
            loadStartMillis = System.currentTimeMillis()
            val viewModel = viewModelLazy.value
            val activity = requireActivity()
            // Launched in viewModelScope so the load keeps running when the view is destroyed, and
            // is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch(block = LoadDataCoroutine(viewModel, activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
        // Observed on each new view: the observer ends with the view's lifecycle.
        viewModelLazy.value.errorSource.observe(viewLifecycleOwner, UiActionHandler(this, 9))
    }

}
