/*
 * Shows grouped media in a selectable grid, using the display mode, delete queue and duplicate
 * groups from a view model shared with the host activity. Setup builds one adapter over a list
 * that starts empty, stores it on the view model, and attaches the listeners, grid layout manager
 * and divider. Two observers then pass duplicate-group updates and delete-queue changes to helper
 * objects that hold the adapter.
 */
package scan

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding
import app.dispatch2.IncludedHeaderBinding as DispatchLambda
import app.dispatch2.MediaScanViewModel
import app.dispatch2.GroupItemClickHandler as ScanViewModel
import app.dispatch2.GroupSelectionLimitNotice as RuleFileLoader
import app.dispatch2.GroupListUpdater as MultiCaseAction
import sdk.config.AnalyticsTracker
import app.binding.RecyclerBinding
import app.recovery.list.DividerDecoration
import app.recovery.list.SelectablePhotoAdapter

import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.layoutView.manager.LargerRecoverFileGrid

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SettingsFragment : Fragment(R.layout.du) {
    private val binding: RecyclerBinding by viewBinding(RecyclerBinding::bind)

    /**
     * Scoped to the activity, so this fragment and the activity work on the same instance.
     */
    val viewModel: MediaScanViewModel by activityViewModel()
    val sharedModel: AnalyticsTracker by inject()
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The same list instance goes to both the adapter and the layout manager, so both see its
        // contents.
        val list = ArrayList<app.filesharing.MediaGroup>()
        val mode = viewModel.displayMode
        val adapter = SelectablePhotoAdapter(context, list, viewModel.deleteQueue, mode)
        viewModel.adapter = adapter
        adapter.sizeListener = ScanViewModel(this, mode)

        // The column count comes from the display mode.
        binding.itemList.layoutManager = LargerRecoverFileGrid(
            requireContext(),
            mode.spanCount(), list, adapter.listener
        )

        adapter.limitListener = RuleFileLoader(this, 0)

        binding.itemList.addItemDecoration(DividerDecoration(requireContext()))


        binding.itemList.adapter = adapter

        val action = MultiCaseAction(0, adapter, this)
        // Observing with the view lifecycle owner ends delivery when the view is destroyed, so
        // updates never reach an old binding.
        viewModel.duplicatesLive.observe(viewLifecycleOwner) { duplicatesMediaList ->
            action.invoke(duplicatesMediaList)
        }
        val dispatch = DispatchLambda(adapter, 1)
        viewModel.deleteQueue.liveData.observe(viewLifecycleOwner) { dataList ->
            dispatch.invoke(dataList)
        }
    }

    /** Shows the empty state (the icon and its text) instead of the list when the tab has no files. */
    fun showEmpty(empty: Boolean) {
        binding.icon.visibility = if (empty) View.VISIBLE else View.GONE
        binding.label.visibility = if (empty) View.VISIBLE else View.GONE
        binding.itemList.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
