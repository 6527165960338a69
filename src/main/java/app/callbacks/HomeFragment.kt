/*
 * Drives a home screen fragment: it binds seven child views of its layout, logs an analytics event
 * when the view is created, and wires row and header taps to navigation destinations. The
 * permission flow goes through a PermissionDialogFragment that holds this fragment as its
 * callback, and onPermissionRequested suspends on the request inside the fragment's lifecycle
 * scope before navigating. The view model comes from the hosting activity's store, so it is shared
 * with that activity. The analytics tracker is resolved lazily from the fragment's own scope and
 * is also used by DismissListener to report when it is shown.
 */
package app.callbacks

import android.os.Bundle
import app.di.resolve
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.attest.AttestationHelper
import app.binding.SettingsRowBinding
import app.logging.LogBuffer as CommonText
import app.fragmentview.FragmentViews
import app.viewbinding.BindingCallbacks
import app.state.AppStateHolder
import app.permission.PermissionDialogFragment
import app.scope.FragmentScopeProvider as ScopeLocator
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.viewmodel.ViewModelResolver
import app.views.ViewFinder
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.AppPreferences
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import sdk.config.AnalyticsTracker
import sdk.config.DismissCallback

class HomeFragment : Fragment(R.layout.e0),
    PermissionDialogFragment.DialogResult {

    /**
     * Looks up each child in a fixed order, writing its id into id just before each lookup. When a
     * lookup returns null the chain stops and id still names the missing view, which the thrown
     * message then carries. The binding is built only when all seven views are found.
     */
    private val binding: SettingsRowBinding by viewBinding(bind@{ fragment: Fragment ->
        val view = FragmentViews.requireView(fragment, "")
        var id = R.id.h7
        val frameLayout = ViewFinder.findChild(R.id.h7, view) as FrameLayout?
        if (frameLayout != null) {
            id = R.id.kt
            val linearLayout1 = ViewFinder.findChild(R.id.kt, view) as LinearLayout?
            if (linearLayout1 != null) {
                id = R.id.kv
                val linearLayout2 = ViewFinder.findChild(R.id.kv, view) as LinearLayout?
                if (linearLayout2 != null) {
                    id = R.id.ky
                    val linearLayout3 = ViewFinder.findChild(R.id.ky, view) as LinearLayout?
                    if (linearLayout3 != null) {
                        id = R.id.ld
                        val linearLayout4 = ViewFinder.findChild(R.id.ld, view) as LinearLayout?
                        if (linearLayout4 != null) {
                            id = R.id.ll
                            val linearLayout5 = ViewFinder.findChild(R.id.ll, view) as LinearLayout?
                            if (linearLayout5 != null) {
                                id = R.id.wj
                                val textView = ViewFinder.findChild(R.id.wj, view) as AppCompatTextView?
                                if (textView != null) {
                                    // the root view must be a ConstraintLayout
                                    view as ConstraintLayout
                                    // The cast above throws ClassCastException instead of reaching
                                    // this return if the root is another type, so finding all the
                                    // children is not enough on its own.
                                    return@bind SettingsRowBinding(
                                        frameLayout,
                                        linearLayout1,
                                        linearLayout2,
                                        linearLayout3,
                                        linearLayout4,
                                        linearLayout5,
                                        textView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        val resourceName = view.resources.getResourceName(id)
        // Reached for any missing child; for example, if kt and h7 exist but kv does not, id was
        // last set to R.id.kv and its resource name is appended.
        throw NullPointerException(AttestationHelper.decode("") + resourceName)
    }, BindingCallbacks.EMPTY)

    /**
     * Resolved on first access from the activity's ViewModelStore, so other users of that store
     * asking for the same class get the same instance. LazyThreadSafetyMode.NONE means the first
     * access must come from one thread, here the main thread in onViewCreated.
     */
    private val viewModel: FilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = requireActivity().viewModelStore
        val extras = defaultViewModelCreationExtras
        ViewModelResolver.resolve(FilterViewModel::class, viewModelStore, extras, ScopeLocator.scopeOf(this))
    }
    /**
     * Guarded by a lock, so concurrent first accesses still resolve the tracker only once from the
     * fragment scope.
     */
    private val preferences: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeLocator.scopeOf(this).resolve(null, null, AnalyticsTracker::class)
    }

    private val appPreferences = AppPreferences

    /**
     * Created together with the fragment, with this fragment as its result callback, so it already
     * exists before any click can use it.
     */
    @JvmField val permissionChecker = PermissionDialogFragment(this)

    override fun onPermissionRequested() {
        // Runs in lifecycleScope, so the suspended request is cancelled with the fragment.
        // Navigation to o8 happens only on a true result; on false nothing follows.
        lifecycleScope.launch {
            val result = permissionChecker.requestPermissions(requireActivity())
            if (result) {
                AppStateHolder.navControllerFor(this@HomeFragment).navigate(R.id.o8)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The logged payload depends on whether the view model is loading at this moment; reading
        // viewModel here also triggers its lazy creation.
        preferences.logEvent(
            AttestationHelper.decode(""),
            CommonText().apply {
                append(if (viewModel.isLoading) AttestationHelper.decode("") else AttestationHelper.decode(""))
            }.lines
        )
        binding.titleText.setOnClickListener { Log.i(AttestationHelper.decode(""), "") }
        binding.row3.setOnClickListener {
            // Both preference flags are written before navigation is issued, so they are already
            // set when d8 is reached.
            appPreferences.setManager(true)
            appPreferences.filterActive = true
            AppStateHolder.navControllerFor(this).navigate(R.id.d8)
        }
        binding.headerContainer.setOnClickListener {
            // Header taps reuse the same path that the permission dialog calls back into.
            onPermissionRequested()
        }
        binding.row4.setOnClickListener {
            AppStateHolder.navControllerFor(this).navigate(R.id.recycleBinFragment)
        }
        binding.row2.setOnClickListener {
            AppStateHolder.navControllerFor(this).navigate(R.id.am)
        }
        binding.row1.setOnClickListener {
            AppStateHolder.navControllerFor(this).navigate(R.id.selectOrScanFragment)
        }
        viewModel.stateView.observe(viewLifecycleOwner) { state -> }
    }

    /**
     * An inner class so it can reach the fragment's tracker; each onShow logs its own event.
     */
    inner class DismissListener : DismissCallback<sdk.config.DialogResult> {
        override fun onShow() {
            preferences.logEvent(
                AttestationHelper.decode(""),
                CommonText().apply {
                    append(AttestationHelper.decode(""))
                }.lines
            )
        }

        override fun onDismiss() {

        }
    }
}
