/*
 * Displays a grid of selectable photos built from a file list in a view model shared with the
 * activity, alongside a state view model owned by this fragment. onCreate starts a load coroutine
 * in the state model's scope. onViewCreated then logs an event, wires the back button, builds the
 * adapter and grid over one shared list, and observes the file list and recovery state for the
 * life of the view. Views are bound through the binding delegate, which fails at once when an
 * expected child is missing.
 */
package app.callbacks

import android.os.Bundle
import app.di.get
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.attest.AttestationHelper
import app.binding.ImageListBinding
import app.scope.FragmentScopeProvider as ScopeProvider
import app.di.viewmodel.ViewModelResolver
import app.recovery.list.DividerDecoration
import app.recovery.list.SelectablePhotoAdapter
import app.tracking.ActionCallback
import app.tracking.ActionResult
import app.tracking.EventTracker
import app.viewbinding.ViewBindingDelegates as FragmentViewBindings
import app.viewbinding.BindingCallbacks
import app.views.ViewFinder
import app.folders.ClickHandler2
import app.fragmentview.FragmentViews
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.layoutView.manager.LargerRecoverFileGrid
import kotlinx.coroutines.launch

class RecoveredFilesFragment : Fragment(2131493041) {

    // Binds the layout's views; a missing view fails with its resource name.
    val binding by FragmentViewBindings.viewBinding(this, bind@{ fragment: Fragment ->
        val view = FragmentViews.requireRootView(fragment, "")
        // missingId is set before each lookup, so when one returns null the exception names the
        // first view not found. For example, if h7 and he exist but hi does not, missingId is hi.
        var missingId = R.id.h7
        val emptyState = ViewFinder.findChildViewById(R.id.h7, view) as FrameLayout?
        if (emptyState != null) {
            missingId = R.id.he
            val itemsProgressBar = ViewFinder.findChildViewById(R.id.he, view) as ImageView?
            if (itemsProgressBar != null) {
                missingId = R.id.hi
                val itemsState = ViewFinder.findChildViewById(R.id.hi, view) as AppCompatTextView?
                if (itemsState != null) {
                    missingId = R.id.je
                    val restoreLayout = ViewFinder.findChildViewById(R.id.je, view) as ImageView?
                    if (restoreLayout != null) {
                        missingId = R.id.rd
                        val recyclerView = ViewFinder.findChildViewById(R.id.rd, view) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = R.id.ud
                            // This child is only checked for presence and is not passed to the
                            // binding.
                            if (ViewFinder.findChildViewById(R.id.ud, view) as LinearLayout? != null) {
                                missingId = R.id.wj
                                val title = ViewFinder.findChildViewById(R.id.wj, view) as AppCompatTextView?
                                if (title != null) {
                                    // The cast throws ClassCastException if the layout root is not
                                    // a ConstraintLayout.
                                    view as ConstraintLayout
                                    return@bind ImageListBinding(
                                        emptyState,
                                        itemsProgressBar,
                                        itemsState,
                                        restoreLayout,
                                        recyclerView,
                                        title
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(AttestationHelper.decode("") + resourceName)
    }, BindingCallbacks.EMPTY)

    /**
     * Resolved from the fragment's scope on first use. SYNCHRONIZED lets that first access come
     * from any thread without creating two trackers.
     */
    val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeProvider.getScope(this).get(null, null, EventTracker::class) as EventTracker
    }

    // Shared with the hosting activity.
    val recoverViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Keyed on the activity's ViewModelStore, so the same instance outlives this fragment.
        // requireActivity throws if the fragment is not attached.
        ViewModelResolver.resolveViewModel(
            FilterViewModel::class,
            requireActivity().viewModelStore,
            defaultViewModelCreationExtras,
            ScopeProvider.getScope(this)
        ) as FilterViewModel
    }

    /**
     * LazyThreadSafetyMode.NONE does no locking, so these view models must first be touched on one
     * thread, as happens in main-thread lifecycle callbacks.
     */
    val fileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Uses the fragment's own store, so this model is cleared when the fragment is destroyed,
        // not when the activity is.
        ViewModelResolver.resolveViewModel(
            RecoveryStateViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            ScopeProvider.getScope(this)
        ) as RecoveryStateViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loadState = recoverViewModel.loadState
        val stateViewModel = fileViewModel
        val activity = requireActivity()
        // The coroutine runs in the view model's scope, so it is cancelled when that model is
        // cleared, not when the view goes away.
        stateViewModel.viewModelScope.launch(
            block = LanguageLoadCoroutine(loadState, stateViewModel, activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loadState = recoverViewModel.loadState
        analytics.logEvent(
            AttestationHelper.decode(""),
            loadState.summary().items
        )
        binding.backButton.setOnClickListener(ClickHandler2(this, 0))

        // The same list instance goes to the adapter and the layout manager, so both see changes
        // made to it.
        val arrayList = ArrayList<app.filesharing.MediaGroup>()
        val adapter = SelectablePhotoAdapter(context, arrayList, recoverViewModel.uniqueKeys, loadState)
        adapter.itemListener = ItemClickHandler(this, 0)

        binding.titleView.setText(recoverViewModel.loadState.title)

        binding.recyclerView.layoutManager = LargerRecoverFileGrid(
            requireContext(),
            loadState.layoutType(),
            arrayList,
            adapter.rows
        )
        binding.recyclerView.addItemDecoration(
            DividerDecoration(requireContext())
        )
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        recoverViewModel.fileList.observe(
            viewLifecycleOwner,
            Observer(
                ListObserver(
                    0, adapter, this
                )
            )
        )
        fileViewModel.recoveryState.observe(
            viewLifecycleOwner,
            Observer(
                StateChangeHandler(
                    this,
                    0
                )
            )
        )
    }

    /**
     * Logs one event with the given items when the action completes; dismissal logs nothing.
     */
    class AnalyticsCallback(
        val fragment: RecoveredFilesFragment,
        val items: List<String>
    ) : ActionCallback<ActionResult> {
        override fun onComplete() {
            fragment.analytics.logEvent(AttestationHelper.decode(""), items)
        }

        override fun onDismiss() {}
    }
}
