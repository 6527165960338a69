/*
 * Shows a grid of selectable photos for the mode held by the activity-scoped HomeViewModel.
 * onViewCreated logs the mode's language code and creates a SelectablePhotoAdapter over an empty
 * list that the grid layout manager also holds. It then registers that adapter with the view model
 * as its selection. Clicks on the icons and texts go to handler objects that receive this
 * fragment. Three view-model streams are observed with the view lifecycle, and one of them also
 * receives the adapter.
 */
package app.detail

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListPanelBinding2 as ListPanelBinding
import app.folders.ClickActionHandler
import app.callbacks.ListenerClick
import app.callbacks.ReuseHandler6
import app.dispatch.DispatchService
import analytics.EventParams
import app.home.LanguageMode
import app.recovery.list.DividerDecoration
import app.recovery.list.SelectablePhotoAdapter
import app.refresh.ElenxisRefresh
import app.selection.HeightProvider
import app.text.StringDecoder
import app.views.ViewFinder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.layoutView.manager.LargerRecoverFileGrid
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sdk.config.AnalyticsTracker
import sdk.config.DismissCallback

class RecoverFileListFragment : Fragment(R.layout.`dc`) {

    // Each required view is looked up in turn; a missing one ends in an exception naming its id.
    val binding: ListPanelBinding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        // id always holds the id being checked, so the failure path at the end names the first
        // view that was missing.
        var id = R.id.h7
        val frameLayout = ViewFinder.findChildViewById(R.id.h7, view) as FrameLayout?
        if (frameLayout != null) {
            id = R.id.i8
            val firstImage = ViewFinder.findChildViewById(R.id.i8, view) as ImageView?
            if (firstImage != null) {
                id = R.id.i9
                val firstText = ViewFinder.findChildViewById(R.id.i9, view) as AppCompatTextView?
                if (firstText != null) {
                    id = R.id.je
                    val secondImage = ViewFinder.findChildViewById(R.id.je, view) as ImageView?
                    if (secondImage != null) {
                        id = R.id.jq
                        val thirdImage = ViewFinder.findChildViewById(R.id.jq, view) as ImageView?
                        if (thirdImage != null) {
                            id = R.id.lk
                            // The LinearLayout is only checked for presence; it is not passed into
                            // the binding.
                            if (ViewFinder.findChildViewById(R.id.lk, view) as LinearLayout? != null) {
                                id = R.id.rc
                                val recyclerView = ViewFinder.findChildViewById(R.id.rc, view) as RecyclerView?
                                if (recyclerView != null) {
                                    id = R.id.v6
                                    val secondText = ViewFinder.findChildViewById(R.id.v6, view) as AppCompatTextView?
                                    if (secondText != null) {
                                        id = R.id.wj
                                        val thirdText = ViewFinder.findChildViewById(R.id.wj, view) as AppCompatTextView?
                                        if (thirdText != null) {
                                            // This cast fails with a ClassCastException if the
                                            // root is another type, rather than with the
                                            // NullPointerException below.
                                            view as ConstraintLayout
                                            return@viewBinding ListPanelBinding(
                                                frameLayout,
                                                firstImage,
                                                firstText,
                                                secondImage,
                                                thirdImage,
                                                recyclerView,
                                                secondText,
                                                thirdText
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
        // getResourceName turns the failing id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }
    /**
     * Scoped to the hosting activity, so currentMode, selection and the streams are shared with it
     * and outlive this fragment's view.
     */
    val viewModel: HomeViewModel by activityViewModel()

    /**
     * Koin resolves the tracker on the first read of value, here or in the dialog callback.
     */
    val sharedServiceLazy: Lazy<AnalyticsTracker> = inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on a first creation, not after a state restore, the list's current adapter is
        // emitted, before the new adapter is assigned further down.
        if (savedInstanceState == null) {
            viewModel.eventChannel.emit(binding.recyclerList.adapter)
        }

        // The same list instance goes to both the adapter and the layout manager, so both work on
        // the same items.
        val list = arrayListOf<PhotoItem>()

        // The mode drives the tracked language code, the span count and the title text.
        val mode: LanguageMode = viewModel.currentMode
        sharedServiceLazy.value.trackEvent(StringDecoder.decode(""), mode.language().code)
        val adapter = SelectablePhotoAdapter(
            this.context,
            list,
            viewModel.eventChannel,
            mode
        )
        // Column count comes from mode.spanCount(), and the grid also gets the adapter's rows.
        binding.recyclerList.layoutManager =
            LargerRecoverFileGrid(
                requireContext(),
                mode.spanCount(),
                list,
                adapter.rows
            )
        adapter.limitListener = HeightProvider(this)
        adapter.itemListener = PhotoClickListener(this)
        // The view model's selection points at this adapter before any observer below is
        // registered.
        viewModel.selection = adapter
        binding.recyclerList.addItemDecoration(DividerDecoration(requireContext()))
        binding.recyclerList.adapter = adapter

        binding.leftIcon.setOnClickListener(ClickActionHandler(this, 4))
        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is
        // registered again on each new view.
        viewModel.eventChannel.liveData.observe(viewLifecycleOwner, DispatchService(this, 2))
        binding.moreText.text = getString(mode.titleRes)
        binding.emptyText.setOnClickListener(ListenerClick(this, 1))
        binding.rightIcon.setOnClickListener(ReuseHandler6(this, 5))
        // The adapter is handed to this observer directly, together with the fragment.
        viewModel.filteredFlow.observe(viewLifecycleOwner, ElenxisRefresh(1, adapter, this))
        viewModel.sortFlow.observe(viewLifecycleOwner, EventEffect(this, 0))
    }

    /**
     * Dialog callback that acts only on show: it builds an EventParams with one added entry and
     * sends its values under one event name through the fragment's tracker.
     */
    class DeleteTrackCallback(private val fragment: RecoverFileListFragment) :
        DismissCallback<sdk.config.DialogResult> {

        override fun onShow() {
            val tracker = fragment.sharedServiceLazy.value
            val eventName = StringDecoder.decode("")
            val params = EventParams()
            params.add(StringDecoder.decode(""))
            tracker.trackEvent(eventName, params.values)
        }

        /**
         * Dismissal is deliberately left empty, so closing the dialog is not tracked.
         */
        override fun onDismiss() {
        }
    }
}
