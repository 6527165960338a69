/*
 * Shows a settings-style screen backed by an activity-scoped HomeViewModel shared with other
 * screens. It wires click handlers onto the title and five group views, observes the view model's
 * mode stream, and navigates onward after a permission grant or a mode selection. onCreate starts
 * advertising-identifier handling on the view model's scope, and a back press finishes the host
 * activity.
 */
package app.detail

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.attest.AttestationHelper
import app.folders.ClickDispatcher
import app.folders.ClickDispatcher3
import app.folders.ClickRouter
import app.folders.ActionClickListener
import app.folders.FragmentClickListener
import app.folders.UiActionHandler
import app.permission.PermissionDialogFragment
import app.binding.SettingsGroupBinding
import sdk.config.AnalyticsTracker
import sdk.config.DismissCallback
import sdk.config.DialogResult
import app.logging.LogBuffer
import app.home.LanguageMode
import by.kirich1409.viewbindingdelegate.viewBinding
import com.priratec.recovery.valuesper.common.AppPreferences
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Implementing the dialog's Listener lets the permission dialog call onResult on this fragment.
 */
class MainFragment : Fragment(R.layout.d_), PermissionDialogFragment.Listener {
    val binding by viewBinding(SettingsGroupBinding::bind)
    val navigator by inject<AnalyticsTracker>()
    /**
     * Scoping to the activity means the selectedMode written here is still visible to the screen
     * navigated to next.
     */
    private val sharedViewModel by activityViewModel<HomeViewModel>(ownerProducer = { requireActivity() })
    val preferences = AppPreferences
    @JvmField val permissionHelper =
        PermissionDialogFragment(this@MainFragment)

    // Moves on only once the permission request has been granted.
    override fun onResult() {
        // In lifecycleScope, the request and any navigation are cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            if (permissionHelper.requestPermissions(
                    requireActivity()
                )
            ) {
                findNavController().navigate(
                    R.id.o0
                )
            }
        }
    }

    fun handleSelectedMode(mode: LanguageMode) {
        // The mode is stored and reloaded before navigating, so the next destination reads the
        // updated shared state.
        sharedViewModel.selectedMode = mode
        sharedViewModel.reloadForMode(mode)
        findNavController().navigate(
            R.id.ns
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = sharedViewModel
        val activity = requireActivity()
        // Activity and view model are captured before launch, so the work keeps running across
        // view recreation until the shared view model is cleared.
        viewModel.viewModelScope.launch {
            handleAdvertisingIdentifier(viewModel, activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            groupTitle.setOnClickListener(ClickDispatcher(this@MainFragment, 4))
            // Tied to viewLifecycleOwner, the callback is removed when the view is destroyed and
            // re-added on each onViewCreated.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner
                , object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // If the fragment is already detached, activity is null and nothing
                        // happens.
                        activity?.finish()
                    }
                })
            // Logged with null parameters on every view creation.
            navigator.logEvent(AttestationHelper.decode(""), null)
            configureGroups()
        }
    }

    /**
     * The receiver is the same binding passed from onViewCreated.
     */
    private fun SettingsGroupBinding.configureGroups() {
        with(binding) {
            fourthGroup.setOnClickListener(
                FragmentClickListener(
                    this@MainFragment,
                    1
                )
            )
            fifthGroup.setOnClickListener(
                ActionClickListener(
                    this@MainFragment,
                    1
                )
            )
            firstGroup.setOnClickListener(
                ClickRouter(
                    this@MainFragment,
                    1
                )
            )
            thirdGroup.setOnClickListener(
                AttributionPrefs(
                    this@MainFragment,
                    0
                )
            )
            secondGroup.setOnClickListener(
                ClickDispatcher3(
                    this@MainFragment,
                    2
                )
            )
        }

        // Observing with viewLifecycleOwner stops delivery when the view goes away, so recreating
        // the view does not stack observers.
        sharedViewModel.modeFlow.observe(
            viewLifecycleOwner,
            ObserverWrapper(UiActionHandler(this@MainFragment, 3))
        )
    }

    // Adapts a plain function to a LiveData observer.
    private class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // Values, including null, are forwarded unchanged.
            function.invoke(value)
        }
    }

    /**
     * Declared inner so it can reach the fragment's navigator.
     */
    inner class DialogListener : DismissCallback<Any?> {
        override fun onShow() {
            val tracker = navigator
            val eventName = AttestationHelper.decode("")
            val buffer = LogBuffer()
            buffer.append(AttestationHelper.decode(""))
            // The buffer holds one appended entry, whose lines become the event parameters.
            tracker.logEvent(eventName, buffer.lines)
        }

        override fun onTrack(result: Any?, label: String, detail: String) {
            // The cast throws if result is null or not a DialogResult.
            super.onTrack(result as DialogResult, label, detail)
        }

        /**
         * Dismissal needs no handling here.
         */
        override fun onDismiss() {}
    }
}
