/*
 * Shows the summary screen after a scan, using a scan view model that lives in the hosting
 * activity's view model store, so the result comes from the activity-wide instance. When the view
 * is created it logs an analytics event carrying the scan type's parameters, then fills the two
 * text views from a layout binding. The secondary text is a styled string chosen by scan type and
 * filled with the stats label. The primary view's click goes to a dispatcher that gets this
 * fragment and the same parameters. While the flag is set, each resume navigates on, and the
 * holder is released when the view is destroyed.
 */
package app.dispatch2

import android.os.Bundle
import app.di.resolve
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.TextPairBinding2 as TextPairBinding
import app.viewbinding.BindingCallbacks
import app.dispatch2.ScanSummaryContinueClick as ClickDispatcher
import app.scope.FragmentScopeProvider as ScopeLookup
import app.di.viewmodel.ViewModelResolver
import app.navigation.NavFinder
import app.navigation.SafeNavigator
import app.home.LanguageMode as ScanType
import splash.SplashViewHolder as Holder
import app.text.TextUtil
import app.fragmentview.FragmentViews
import app.viewbinding.ViewBindingDelegates as BindingDelegates
import app.views.ViewFinder
import com.priratec.recovery.valuesper.R
import sdk.config.AnalyticsTracker

class ResultFragment() : Fragment(R.layout.e1) {
    // Resolved against the hosting activity's view model store
    private val viewModel: ScanViewModelHolder by lazy(LazyThreadSafetyMode.NONE) {
        // NONE means unsynchronized: the first access, from onViewCreated or scanViewModel(),
        // creates and caches the instance, so it must happen on one thread.
        val owner = { requireActivity() }
        val viewModelStore = owner().viewModelStore
        val extras = defaultViewModelCreationExtras
        ViewModelResolver.resolve(
            ScanViewModelHolder::class,
            viewModelStore,
            extras,
            ScopeLookup.scopeOf(this)
        )
    }
    /**
     * The binding is built by BindingFinder from the fragment's root view, so it is only available
     * while the view exists.
     */
    private val viewBinding: TextPairBinding by BindingDelegates.fragmentBinding(
        this,
        BindingFinder(),
        BindingCallbacks.EMPTY
    )
    /**
     * While true, every onResume navigates to R.id.bl; nothing here resets it.
     */
    @JvmField
    var navigateOnResume = false
    /**
     * Resolved from this fragment's scope on first use and kept afterwards.
     */
    private val sharedViewModel: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeLookup.scopeOf(this)
            .resolve(null, null, AnalyticsTracker::class)
    }

    private val holder: Holder = Holder()

    /** The view model, the event logger and the screen cover, for the continue button. */
    fun scanViewModel(): MediaScanViewModel = viewModel

    fun eventReporter(): AnalyticsTracker = sharedViewModel

    val activityHelper: Holder get() = holder

    override fun onDestroyView() {
        // Release runs before super, while the fragment is still attached; activity may be null
        // there.
        holder.release(activity)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (navigateOnResume) {
            SafeNavigator.navigate(
                NavFinder.find(this), lifecycleScope,
                R.id.bl
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scanType = viewModel.viewState
        // These values are read once and passed both to the logged event and to the click
        // dispatcher, so both carry the same parameters.
        val currentPeriod = scanType.eventParams().values
        sharedViewModel.logEvent(TextUtil.decode(""), currentPeriod)
        // EXTENDED picks string k7; every other scan type picks k6; both are formatted with the
        // stats label.
        val days = when (scanType) {
            ScanType.EXTENDED -> getString(
                R.string.k7,
                viewModel.stats.label()
            )
            else -> getString(
                R.string.k6,
                viewModel.stats.label()
            )
        }
        viewBinding.secondary.text = ClickDispatcher.styled(requireContext(), days)
        // Kind 2 selects the dispatcher's handling for this screen; it gets the fragment and the
        // same parameter values.
        viewBinding.primary.setOnClickListener(
            ClickDispatcher(
                2,
                this,
                currentPeriod
            )
        )
    }

    class BindingFinder() : Function1<ResultFragment, TextPairBinding> {
        override fun invoke(p: ResultFragment): TextPairBinding {
            val parent = FragmentViews.requireRoot(p, "")
            // id tracks the view being looked up, so a failure names the missing one: if vz is
            // found but wb is not, id is wb and the message names wb.
            var id = R.id.vz
            val first = ViewFinder.find(R.id.vz, parent) as AppCompatTextView?
            if (first != null) {
                id = R.id.wb
                val second = ViewFinder.find(R.id.wb, parent) as AppCompatTextView?
                if (second != null) {
                    parent as LinearLayout
                    return TextPairBinding(first, second)
                }
            }
            // Reached when either view is missing, and thrown as a NullPointerException.
            val resourceName = parent.resources.getResourceName(id)
            throw NullPointerException(TextUtil.decode("") + resourceName)
        }
    }

    companion object {
        // The decompiled callbacks read the screen's property references into unused locals.
        @JvmField
        val bindingDelegates: Array<kotlin.reflect.KProperty<Any?>> = emptyArray()
    }
}
