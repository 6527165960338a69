/*
 * Shows the media tab's scan results as a selectable grid, with an icon-and-text empty state. It
 * follows the same steps as the file tab, but binds different view ids, stores its adapter as
 * pendingRequestA and feeds the list from similarLive. MediaItemsObserver receives each new list
 * from similarLive. It hands the list to the adapter and then calls showEmpty, so the empty state
 * follows the latest data. The delete queue's state is observed separately through
 * IncludedHeaderBinding.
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
import app.binding.RecyclerBinding as ListBinding
import app.scope.FragmentScopeProvider as ScopeProvider
import app.di.viewmodel.ViewModelResolver
import app.fragmentview.requireFragmentView
import app.recovery.list.DividerDecoration
import app.recovery.list.SelectablePhotoAdapter
import app.dispatch2.SelectionLimitNotice as ScanCallback
import app.strings.StringDecoder
import app.viewbinding.ViewBindingDelegate
import app.viewbinding.BindingCallbacks as ViewBindingCallbacks
import app.views.ViewFinder
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.layoutView.manager.LargerRecoverFileGrid
import kotlin.LazyThreadSafetyMode
import sdk.config.AnalyticsTracker

class RecoverMediaFragment : Fragment(R.layout.dv) {
    // Binds the layout's views, failing with the resource name of the first missing one.
    private val binding: ListBinding by ViewBindingDelegate(this, { fragment: Fragment ->
        val root = requireFragmentView(fragment, "")
        // Lookups run in the order i8, i9, re, and missingId is updated before each one, so the
        // error names the first id in that order that is absent.
        var missingId = R.id.i8
        val imageView = ViewFinder.find(R.id.i8, root) as ImageView?
        if (imageView != null) {
            missingId = R.id.i9
            val textView = ViewFinder.find(R.id.i9, root) as AppCompatTextView?
            if (textView != null) {
                missingId = R.id.re
                val recyclerView = ViewFinder.find(R.id.re, root) as RecyclerView?
                if (recyclerView != null) {
                    // Fails with ClassCastException if the root is any other layout type.
                    root as ConstraintLayout
                    return@ViewBindingDelegate ListBinding(imageView, textView, recyclerView)
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        // If R.id.re is missing, missingId holds re from the step before, and the message ends
        // with its resource name.
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }, ViewBindingCallbacks.EMPTY)

    // Shared with the host activity.
    val viewModel: MediaScanViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Reading this before the fragment is attached makes requireActivity throw.
        val viewModelStore = requireActivity().viewModelStore
        ViewModelResolver.resolve(
            MediaScanViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            ScopeProvider.scopeOf(this)
        )
    }

    /**
     * Resolved once from the fragment scope, under a lock, the first time it is read.
     */
    private val analyticsTracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeProvider.scopeOf(this).get(null, null, AnalyticsTracker::class)
    }

    /** The event logger, as the tab's click handler reads it. */
    @JvmField
    val settingsLazy: Lazy<AnalyticsTracker> = lazy(LazyThreadSafetyMode.NONE) { analyticsTracker }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handed to both the adapter and the layout manager below.
        val items = ArrayList<app.filesharing.MediaGroup>()
        val mode   = viewModel.scanMode

        val adapter = SelectablePhotoAdapter(context, items, viewModel.deleteQueue, mode)
        // The shared view model keeps this tab's adapter here, apart from the file tab's
        // pendingRequestC.
        viewModel.pendingRequestA = adapter

        adapter.onItemClick = MediaItemClickHandler(this, mode)
        // Columns come from the scan mode's spanCount, and the grid also receives the item list
        // and the adapter's rows.
        binding.list.layoutManager = LargerRecoverFileGrid(requireContext(), mode.spanCount(), items, adapter.rows)

        // Called when the adapter reports that the selection limit was reached; this tab passes 2,
        // while the file tab passes 0 to its own handler.
        adapter.onLimitReached = ScanCallback(this, 2)
        binding.list.addItemDecoration(DividerDecoration(requireContext()))
        binding.list.adapter = adapter

        // Observing with viewLifecycleOwner removes the observers when the view is destroyed.
        viewModel.similarLive.observe(viewLifecycleOwner, MediaItemsObserver(0, adapter, this))
        viewModel.deleteQueue.state.observe(viewLifecycleOwner, IncludedHeaderBinding(adapter, 1))

    }

    /** Shows the empty state (the icon and its text) instead of the list when the tab has no files. */
    fun showEmpty(empty: Boolean) {
        // A true value shows the icon and label and hides the list with GONE, so it takes no
        // space; false does the reverse.
        binding.icon.visibility = if (empty) View.VISIBLE else View.GONE
        binding.label.visibility = if (empty) View.VISIBLE else View.GONE
        binding.list.visibility = if (empty) View.GONE else View.VISIBLE
    }

    companion object {
        // The decompiled callbacks read the screen's property references into unused locals.
        @JvmField
        val bindingDelegates: Array<kotlin.reflect.KProperty<Any?>> = emptyArray()
    }
}

/** Shows the first tab's groups in its list ([kind] 0), or its empty state. */
class MediaItemsObserver(
    val kind: Int,
    val adapter: SelectablePhotoAdapter,
    val fragment: RecoverMediaFragment,
) : androidx.lifecycle.Observer<List<app.filesharing.MediaGroup>> {
    /**
     * The adapter gets the new list before the visibility changes, so a list that becomes visible
     * already holds current items; an empty list clears the adapter and shows the empty state.
     */
    override fun onChanged(value: List<app.filesharing.MediaGroup>) {
        adapter.setItems(value)
        fragment.showEmpty(value.isEmpty())
    }
}
