package app.braleria.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.Photo
import ads.PhotoCallback
import ads.PhotoGroup
import app.attest.AttestationHelper
import app.binding.PanelBinding
import app.callbacks.ClickHandler2
import app.callbacks.DispatchLambda
import app.detail.ClickDispatcher
import app.detail.DispatchLambda as DetailDispatchLambda
import app.dialog.LoadingDialog
import app.dispatch2.FragmentEventHandler
import app.dispatch2.UiActionCallback
import app.dispatch2.UiActionHandler
import app.interstitial.AdShowCallback
import app.recovery.gallery.PhotoListAdapter
import sdk.config.AnalyticsTracker
import calsaRel.FileSizeFormatter
import calsaRel.StorageHelper
import app.view.requireRootView
import app.viewbinding.BindingCallbacks
import by.kirich1409.viewbindingdelegate.viewBinding
import viewlookup.ViewLookup
import app.work2.ScanPageLambda
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ResultsFragment : Fragment(R.layout.e3) {
    val binding by viewBinding({ fragment: Fragment -> bindPanel(fragment) }, BindingCallbacks.EMPTY)
    val viewModel by activityViewModel<FileScanViewModel>()
    val selectedItems = mutableSetOf<Photo>()
    var groupedView = true
    var groups: List<PhotoGroup> = emptyList()
    val tracker by inject<AnalyticsTracker>()
    lateinit var adapter: PhotoListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ensureAccessThen(AttestationService(this@ResultsFragment, 1))
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.track(viewModel.groupMode.trackOpen, null)
        val mode = viewModel.groupMode
        binding.label.text = mode.label
        binding.image.setOnClickListener(ClickDispatcher(this, 8))
        binding.icon.setOnClickListener(HandlerContinuation(this, 1))
        if (!viewModel.groupMode.selectable) {
            binding.footer.isVisible = false
        } else {
            binding.footer.isVisible = true
            binding.badge.isSelected = groupedView
            binding.badge.setOnClickListener(ClickHandler2(this, 9))
        }
        adapter = PhotoListAdapter(
            requireContext(),
            viewModel.groupMode,
            DispatchLambda(this, 9),
            DetailDispatchLambda(this, 4),
            UiActionCallback(this, 3),
        )
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.spanSizeLookup = PhotoSpanSizeLookup(this)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        binding.actionButton.isEnabled = true
        binding.actionButton.setOnClickListener(HandlerContinuation(this, 0))

        viewModel.loadingState.observe(viewLifecycleOwner, UiActionHandler(this, 7))
        viewModel.groupsState.observe(viewLifecycleOwner, FragmentEventHandler(this, 3))
        viewModel.tipState.observe(viewLifecycleOwner, FailureDispatchTask(this, 1))
    }

    fun ensureAccessThen(action: () -> Unit) {
        viewModel.uiState.let { state ->
            if (state.isLoading && (state.selectedItem == null || !state.selectedItem.isAvailable())) {
                viewModel.uiState = ScanUiState(isLoading = true, selectedItem = null)
                action()
                return
            }
        }
        val dialog = LoadingDialog()
        dialog.show(childFragmentManager, dialogTag)
        tracker.track(viewModel.groupMode.trackRetry, null)
        lifecycleScope.launch {
            StorageHelper.waitUntil(ScanPageLambda(this@ResultsFragment, 2), {
                dialog.dismissAllowingStateLoss()
                tracker.track(viewModel.groupMode.trackDelete, null)
                val prev = viewModel.uiState.selectedItem
                viewModel.uiState = ScanUiState(isLoading = true, selectedItem = null)
                val prompt = if (viewModel.groupMode == PhotoCallback.DEFAULT_MODE) {
                    AttestationHelper.decode("")
                } else {
                    AttestationHelper.decode("")
                }
                if (prev != null && prev.isAvailable()) {
                    prev.prompt(activity, AdShowCallback(action, this@ResultsFragment, prompt))
                } else {
                    action()
                }
            })
        }
    }

    fun updateList() {
        val currentGroups = groups
        val isLoading = viewModel.loadingState.value == true
        val isEmpty = !isLoading && currentGroups.isEmpty()
        binding.row.isVisible = isEmpty
        if (viewModel.groupMode.selectable) {
            binding.footer.isVisible = !isEmpty
        }
        adapter.selectedPhotos = selectedItems.toList()
        adapter.items.clear()
        for (group in currentGroups) {
            adapter.items.add(PhotoListAdapter.ListItem.GroupItem(group))
            for (photo in group.photos) {
                adapter.items.add(PhotoListAdapter.ListItem.PhotoItem(photo, group))
            }
        }
        adapter.notifyDataSetChanged()
        updateSelectionText()
    }

    fun updateSelectionText() {
        val selected = selectedItems
        val isSelectable = selected.isNotEmpty()
        binding.actionButton.isEnabled = isSelectable
        if (isSelectable) {
            var totalSize = 0L
            for (photo in selected) {
                totalSize += photo.size
            }
            binding.actionButton.text = getString(R.string.cx, FileSizeFormatter.formatBytes(totalSize))
        } else {
            binding.actionButton.setText(R.string.cu)
        }
    }

    fun reloadItems() {
        if (!viewModel.groupMode.selectable) return
        tracker.track(AttestationHelper.decode(""), null)
        selectedItems.clear()
        if (groupedView) {
            for (group in groups) {
                for (photo in group.photos) {
                    if (!photo.hidden) {
                        selectedItems.add(photo)
                    }
                }
            }
        }
        adapter.selectedPhotos = selectedItems.toList()
        adapter.notifyDataSetChanged()
        updateSelectionText()
    }

    companion object {
        var dialogTag = AttestationHelper.decode("")
    }
}

// Looks up every child view of the panel layout and fails with the missing view's resource name.
private fun bindPanel(fragment: Fragment): PanelBinding {
    val view = requireRootView(fragment, "")
    var id = R.id.d5
    val button = ViewLookup.find(R.id.d5, view) as AppCompatButton?
    if (button != null) {
        id = R.id.gj
        val layout = ViewLookup.find(R.id.gj, view) as LinearLayout?
        if (layout != null) {
            id = R.id.h7
            val frame = ViewLookup.find(R.id.h7, view) as FrameLayout?
            if (frame != null) {
                id = R.id.je
                val firstImage = ViewLookup.find(R.id.je, view) as ImageView?
                if (firstImage != null) {
                    id = R.id.jq
                    val secondImage = ViewLookup.find(R.id.jq, view) as ImageView?
                    if (secondImage != null) {
                        id = R.id.ln
                        val secondLayout = ViewLookup.find(R.id.ln, view) as LinearLayout?
                        if (secondLayout != null) {
                            id = R.id.qy
                            val recyclerView = ViewLookup.find(R.id.qy, view) as RecyclerView?
                            if (recyclerView != null) {
                                id = R.id.sh
                                val thirdLayout = ViewLookup.find(R.id.sh, view) as LinearLayout?
                                if (thirdLayout != null) {
                                    id = R.id.th
                                    val compatImage = ViewLookup.find(R.id.th, view) as AppCompatImageView?
                                    if (compatImage != null) {
                                        id = R.id.wj
                                        val textView = ViewLookup.find(R.id.wj, view) as AppCompatTextView?
                                        if (textView != null) {
                                            // The root view must be a LinearLayout.
                                            val root = view as LinearLayout
                                            return PanelBinding(
                                                button, layout, frame, firstImage, secondImage,
                                                secondLayout, recyclerView, thirdLayout, compatImage, textView,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException(AttestationHelper.decode("") + resourceName)
}
