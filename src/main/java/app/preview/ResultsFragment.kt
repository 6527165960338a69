/*
 * Shows a list of ShareContent items from an activity-scoped PreviewViewModel in a RecyclerView
 * and switches the title, list and footer depending on whether that list is empty. onCreate starts
 * an ImportOnceTask in the view model's scope, requests items, sends an analytics event and sends
 * back presses to toggleFlag. onResume requests items again. onViewCreated builds the adapter
 * first, then subscribes to the view model's sources, and item lists reach showItems through those
 * sources.
 */
package app.preview

import app.attest.AttestationHelper
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MainScreenBinding as FragmentHostBinding
import app.folders.BackupListAdapter as ItemSelectionAdapter
import app.folders.FragmentClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sdk.config.AnalyticsTracker
import share.model.ShareContent

class ResultsFragment : Fragment(R.layout.de) {

    private val binding by viewBinding(FragmentHostBinding::bind)

    /**
     * The view model is scoped to the activity, so other fragments in the same activity share it
     * and it survives this fragment being recreated.
     */
    val viewModel: PreviewViewModel by viewModel(ownerProducer = { requireActivity() })
    val analytics by inject<AnalyticsTracker>()

    private lateinit var adapter: ItemSelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // The task runs in viewModelScope rather than a fragment scope, so it keeps running after
        // this fragment is destroyed until the activity-scoped view model is cleared.
        viewModel.viewModelScope.launch(block = ImportOnceTask(viewModel, activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // On first start, items are requested here and again in onResume, so loadItems runs twice.
        viewModel.loadItems()
        analytics.track(AttestationHelper.decode(""), viewModel.session.previewUrl)

        // The callback is registered with this fragment as owner, so it is active only while the
        // fragment is started, and back then calls toggleFlag instead of the default back
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.toggleFlag()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadItems() // Refresh items when resuming
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is lateinit and showItems uses it, so it must exist before any observer can
        // deliver items.
        setupRecycler()

        observeItems()
        observePendingOpen()
        observeLoading()
        observeRefreshing()
        observeEmpty()
        observeResult()
    }

    private fun setupRecycler() {
        // onEvent passes a list straight to showItems without going through itemsSource, and the
        // two block callbacks map to setBlock(true) and setBlock(false).
        adapter = ItemSelectionAdapter(
            false,
            false,
            onEvent = { showItems(it) },
            onBlockShow = { viewModel.setBlock(true) },
            onBlockHide = { viewModel.setBlock(false) }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.subtitleText.setOnClickListener {
            FragmentClickListener(this, 11).onClick(it)
        }
        // The header, firstText and the back press all call the same toggleFlag.
        binding.header.setOnClickListener {
            viewModel.toggleFlag()
        }
        binding.content.secondText.setOnClickListener {
            viewModel.deletePending()
        }
        binding.content.firstText.setOnClickListener {
            viewModel.toggleFlag()
        }
    }


    private fun observeItems() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view and its binding
        // are destroyed.
        viewModel.itemsSource.observe(viewLifecycleOwner) { items: List<ShareContent> ->
            showItems(items)
        }
    }

    private fun observePendingOpen() {
        viewModel.pendingOpenSource.observe(viewLifecycleOwner) { _: ShareContent? ->
        }
    }

    private fun observeLoading() {
        viewModel.loadingSource.observe(viewLifecycleOwner) { loading: Boolean ->
        }
    }

    private fun observeRefreshing() {
        viewModel.refreshingSource.observe(viewLifecycleOwner) { refreshing: Boolean ->
        }
    }

    private fun observeEmpty() {
        viewModel.emptySource.observe(viewLifecycleOwner) { empty: Boolean ->

        }
    }

    private fun observeResult() {
        viewModel.resultSource.observe(viewLifecycleOwner) { result: ScanResult ->

        }
    }

    /**
     * With 3 items the container, the title (R.string.fg with 3) and the list are shown and the
     * footer is hidden. With 0 items the title and list are hidden and the footer is shown.
     * content.root and rightPane are hidden in both cases.
     */
    private fun showItems(items: List<ShareContent>) {
        binding.container.visibility = View.VISIBLE
        binding.content.root.visibility = View.GONE
        binding.rightPane.visibility = View.GONE
        adapter.submitList(items)

        binding.titleText.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        if (items.isNotEmpty()) {
            binding.titleText.text = getString(R.string.fg, items.size)
        }

        binding.recyclerView.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        binding.footer.visibility = if (items.isNotEmpty()) View.GONE else View.VISIBLE
    }

}
