/*
 * Shows one tab of scan results as a selectable grid of media groups, and swaps in an icon and
 * text when there is nothing to show. The binding looks up three views and throws if any is
 * absent. The view model comes from the activity's store. onViewCreated builds an adapter and
 * grid, stores the adapter on the view model as pendingRequestC, and attaches click and limit
 * handlers. It then observes groupsLive and the delete queue's state, and showEmpty switches
 * between the list and the empty state.
 */
package app.dispatch2

import android.os.Bundle
import app.di.get
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBinding as FileBinding
import app.scope.FragmentScopeProvider as ScopeProvider
import app.di.viewmodel.ViewModelResolver
import app.fragmentview.requireFragmentView
import app.recovery.list.DividerDecoration
import app.recovery.list.SelectablePhotoAdapter
import app.strings.StringDecoder
import app.updaters.FileListUpdater
import app.viewbinding.ViewBindingDelegate
import app.viewbinding.BindingCallbacks as ViewBindingCallbacks
import app.views.ViewFinder
import app.dispatch2.IncludedHeaderBinding as FileEmptyStateObserver
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.layoutView.manager.LargerRecoverFileGrid
import kotlin.LazyThreadSafetyMode
import sdk.config.AnalyticsTracker

class RecoverFileFragment : Fragment(R.layout.dx) {
    // Binds the layout's views, failing with the resource name of the first missing one.
    private val binding: FileBinding by ViewBindingDelegate(this, { fragment: Fragment ->
        val root = requireFragmentView(fragment, "")
        // Tracks which id is being checked, and is set before each lookup, so the thrown message
        // names the first view that was not found.
        var missingId = R.id.rh
        val recyclerView = ViewFinder.find(R.id.rh, root) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.t9
            val imageView = ViewFinder.find(R.id.t9, root) as ImageView?
            if (imageView != null) {
                missingId = R.id.t_
                val textView = ViewFinder.find(R.id.t_, root) as AppCompatTextView?
                if (textView != null) {
                    // Throws ClassCastException if the layout root is not a ConstraintLayout, even
                    // though the cast result is not kept.
                    root as ConstraintLayout
                    return@ViewBindingDelegate FileBinding(imageView, textView, recyclerView)
                }
            }
        }
        // For example, if R.id.t9 is absent, missingId was set to t9 just before that lookup, so
        // its resource name ends the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }, ViewBindingCallbacks.EMPTY)

    // Shared with the host activity.
    val viewModel: MediaScanViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // requireActivity throws if the fragment is not attached, so this lazy must first be read
        // after attachment; NONE means no locking on first access.
        val viewModelStore = requireActivity().viewModelStore
        ViewModelResolver.resolve(
            MediaScanViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            ScopeProvider.scopeOf(this)
        )
    }

    /**
     * Resolved once from the fragment's scope on first read; SYNCHRONIZED makes concurrent first
     * reads wait for a single resolution.
     */
    private val analyticsTracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeProvider.scopeOf(this).get(null, null, AnalyticsTracker::class)
    }

    /** The event logger, as the tab's click handler reads it. */
    @JvmField
    val trackerLazy: Lazy<AnalyticsTracker> = lazy(LazyThreadSafetyMode.NONE) { analyticsTracker }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty and is passed to both the adapter and the grid layout manager below.
        val items = ArrayList<app.filesharing.MediaGroup>()
        val mode   = viewModel.scanMode
        val adapter = SelectablePhotoAdapter(context, items, viewModel.deleteQueue, mode)
        // This tab stores its adapter in pendingRequestC; the media tab uses pendingRequestA on
        // the same view model.
        viewModel.pendingRequestC = adapter
        adapter.onItemClick = FileItemClickHandler(this, mode)
        adapter.onLimitReached = FileSelectionListener(this, 0)
        // The column count comes from the scan mode, so changing the mode's spanCount changes this
        // grid.
        binding.recyclerView.layoutManager = LargerRecoverFileGrid(requireContext(), mode.spanCount(), items, adapter.rows)
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext()))
        binding.recyclerView.adapter = adapter
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and never reach a binding whose views are gone.
        viewModel.groupsLive.observe(viewLifecycleOwner, FileListUpdater(1, adapter, this))
        viewModel.deleteQueue.state.observe(viewLifecycleOwner, FileEmptyStateObserver(adapter, 1))
    }

    /** Shows the empty state (the icon and its text) instead of the list when the tab has no files. */
    fun showEmpty(empty: Boolean) {
        // When empty is true, the icon and label are shown and the list is removed from layout;
        // when it is false, the reverse.
        binding.icon.visibility = if (empty) View.VISIBLE else View.GONE
        binding.label.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }

    companion object {
        // The decompiled callbacks read the screen's property references into unused locals.
        @JvmField
        val bindingDelegates: Array<kotlin.reflect.KProperty<Any?>> = emptyArray()
    }
}
