package scan

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding
import app.callbacks.DispatchLambda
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

    private val viewModel: MediaScanViewModel by activityViewModel()
    private val sharedModel: AnalyticsTracker by inject()
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val list = ArrayList<app.filesharing.MediaGroup>()
        val mode = viewModel.displayMode
        val adapter = SelectablePhotoAdapter(context, list, viewModel.fileLoader, mode)
        viewModel.adapter = adapter
        adapter.sizeListener = ScanViewModel(this, mode)

        binding.itemList.layoutManager = LargerRecoverFileGrid(
            requireContext(),
            mode.spanCount(), list, adapter.listener
        )

        adapter.limitListener = RuleFileLoader(this, 0)

        binding.itemList.addItemDecoration(DividerDecoration(requireContext()))


        binding.itemList.adapter = adapter

        val action = MultiCaseAction(0, adapter, this)
        viewModel.duplicatesLive.observe(viewLifecycleOwner) { duplicatesMediaList ->
            action.invoke(duplicatesMediaList)
        }
        val dispatch = DispatchLambda(adapter, 1)
        viewModel.fileLoader.liveData.observe(viewLifecycleOwner) { dataList ->
            dispatch.invoke(dataList)
        }
    }
}
