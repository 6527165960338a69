/*
 * Shows the list of recovered files and keeps its state in a ResultsViewModel shared with the host
 * activity. onCreate starts three jobs in the view model's scope and sends back presses to
 * handleBack. onViewCreated then logs a screen event, builds the list adapter, attaches the click
 * and text listeners, and observes the view model's LiveData for as long as the view exists.
 * showItems and updateCount decide which views are visible from the list size. The binding is
 * built on first use by ResultsBindingFactory, which looks up each child view in turn and throws,
 * naming the first one it cannot find.
 */
package app.recovery.files

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.actions.ClickActions
import app.actions.ValueActions
import app.actions.ViewClickActions
import app.buttons.ButtonClickActions
import app.callbacks.EventActions
import app.callbacks.ItemActions
import app.callbacks.SelectionActions
import app.callbacks.StateActions
import sdk.config.AnalyticsTracker as EventTracker
import app.binding.MainScreenBinding as ResultsFragmentBinding
import app.binding.SearchBarBinding2 as SearchFieldBinding
import app.binding.ConstraintTextsBinding as SearchPanelBinding
import app.fragmentview.FragmentViews
import app.menu.MenuClickActions
import share.model.ShareContent as RecoveredFile
import app.panel.PanelClickActions
import app.folders.RestoredListAdapter as ItemSelectionAdapter
import app.strings.StringCipher
import viewlookup.ChildViews

import by.kirich1409.viewbindingdelegate.viewBinding

import com.priratec.recovery.valuesper.R

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Экран списка найденных файлов.
 */
class ResultsFragment : Fragment(R.layout.dk) {
    /**
     * The binding is built on first access from the fragment's root view, so reading it before the
     * view exists or after it is destroyed fails.
     */
    val binding by viewBinding(ResultsBindingFactory)
    /**
     * Scoped to the activity, so this fragment and any other fragment of the same activity share
     * one instance, and its state outlives a recreated fragment.
     */
    val viewModel: ResultsViewModel by activityViewModel()
    val tracker: EventTracker by inject()

    /**
     * This is assigned only in onViewCreated, so calling showItems before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ItemSelectionAdapter
    /**
     * Holds the last list passed to showItems and starts out empty.
     */
    var items: List<RecoveredFile> = emptyList()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val model = viewModel
        val activity = requireActivity()
        // The jobs run in viewModelScope, so they keep running after this fragment is destroyed,
        // and every new fragment instance launches another set in its own onCreate.
        model.viewModelScope.launch(block = ShowOnceJob(model, activity, null))
        model.viewModelScope.launch(block = StartTaskJob(model, null))
        model.viewModelScope.launch(block = ReloadJob(model, null))

        // The callback is bound to this fragment's lifecycle and is always enabled, so it takes
        // every back press while the fragment is created and leaves the choice between clearing
        // state and requesting exit to handleBack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.handleBack()
            }
        })
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The view model's current screen name is sent as the event's value.
        tracker.logEvent(StringCipher.decode(""), viewModel.screenName.value)

        // Opening and selection are both turned off here, so rows start in a plain, non-selectable
        // mode.
        adapter = ItemSelectionAdapter(
            allowOpen = false,
            allowSelect = false,
            onItemClicked = FragmentActions(this, 1),
            onItemSelected = SelectionActions(this, 2),
            onOpenSwipeableItem = AdapterActions(this, 0),
        )

        binding.resultList.layoutManager = LinearLayoutManager(requireContext())
        binding.resultList.adapter = adapter
        binding.actionButton.setOnClickListener(ButtonClickActions(this, 4))
        binding.iconImage.setOnClickListener(MenuClickActions(this, 4))
        binding.searchBarBinding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        binding.searchBarBinding.clearButton.setOnClickListener(ClickActions(this, 6))
        binding.searchBar.clearButton.setOnClickListener(ViewClickActions(this, 9))
        binding.searchBar.searchInput.setOnClickListener(PanelClickActions(this, 3))

        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed, and a view recreated from the back stack does not collect duplicate
        // callbacks.
        viewModel.items.observe(viewLifecycleOwner, Observer(FragmentActions(this, 0)))
        viewModel.selectedItem.observe(viewLifecycleOwner, Observer(ItemActions(this, 4)))
        viewModel.searching.observe(viewLifecycleOwner, Observer(StateActions(this, 2)))
        viewModel.exitRequested.observe(viewLifecycleOwner, Observer(EventActions(this, 3)))
        viewModel.resultEvent.observe(viewLifecycleOwner, Observer(ValueActions(this, 3)))
    }

    /**
     * With three files, the content and the list become visible, the action row is hidden, and the
     * title is formatted with 3. With an empty list, the list is hidden and the action row is
     * shown; the search bar and the progress frame are hidden in both cases.
     */
    fun showItems(loadedItems: List<RecoveredFile>) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.searchBar.rootLayout.visibility = View.GONE
        binding.progressFrame.visibility = View.GONE
        items = loadedItems
        adapter.submitList(loadedItems)
        updateCount(loadedItems.size)
        binding.resultList.visibility = if (loadedItems.isEmpty()) View.GONE else View.VISIBLE
        binding.actionRow.visibility = if (loadedItems.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The count fills the R.string.fg format, and the action row is visible only when the count is
     * zero.
     */
    fun updateCount(count: Int) {
        binding.titleText.text = getString(R.string.fg, count)
        binding.actionRow.visibility = if (count == 0) View.VISIBLE else View.GONE
    }

    companion object {
        /** The screen's delegated properties, in their order (binding, viewModel, tracker). */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(
            ResultsFragment::binding, ResultsFragment::viewModel, ResultsFragment::tracker,
        ) as Array<kotlin.reflect.KProperty<Any?>>
    }

    /**
     * Given to viewBinding as the function that turns the fragment into its binding.
     */
    private object ResultsBindingFactory : Function1<Fragment, ResultsFragmentBinding> {
        override fun invoke(fragment: Fragment): ResultsFragmentBinding {
            val view = FragmentViews.requireRootView(fragment, "")
            // Id of the child view that is looked up next; reported when it is missing.
            var missingId = R.id.e4
            // A lookup that finds nothing leaves this block through return@lookup, with missingId
            // still set to that view's id; if every lookup succeeds, the plain return leaves
            // invoke with the finished binding. For example, a missing R.id.h7 ends the block and
            // the exception names h7.
            run lookup@{
                // If a view with this id exists but is another type, the cast throws
                // ClassCastException instead of taking the missing-view path.
                val constraintLayout = ChildViews.find(R.id.e4, view) as ConstraintLayout? ?: return@lookup
                missingId = R.id.fp
                val searchPanelView = ChildViews.find(R.id.fp, view) ?: return@lookup
                val searchPanel = SearchPanelBinding.bind(searchPanelView)
                missingId = R.id.h7
                val frameLayout = ChildViews.find(R.id.h7, view) as FrameLayout? ?: return@lookup
                missingId = R.id.ha
                val otherFrameLayout = ChildViews.find(R.id.ha, view) as FrameLayout? ?: return@lookup
                missingId = R.id.k5
                val imageView = ChildViews.find(R.id.k5, view) as ImageView? ?: return@lookup
                missingId = R.id.kz
                val linearLayout = ChildViews.find(R.id.kz, view) as LinearLayout? ?: return@lookup
                missingId = R.id.l2
                val otherLinearLayout = ChildViews.find(R.id.l2, view) as LinearLayout? ?: return@lookup
                missingId = R.id.lh
                val searchFieldView = ChildViews.find(R.id.lh, view) ?: return@lookup
                val searchField = SearchFieldBinding.bind(searchFieldView)
                missingId = R.id.li
                // This view must be present, but it is not kept in the binding.
                if (ChildViews.find(R.id.li, view) as ConstraintLayout? == null) return@lookup
                missingId = R.id.rb
                val recyclerView = ChildViews.find(R.id.rb, view) as RecyclerView? ?: return@lookup
                missingId = R.id.vb
                val textView = ChildViews.find(R.id.vb, view) as AppCompatTextView? ?: return@lookup
                missingId = R.id.wj
                val otherTextView = ChildViews.find(R.id.wj, view) as AppCompatTextView? ?: return@lookup
                // The root view is cast to FrameLayout, so the layout's root has to be a
                // FrameLayout.
                return ResultsFragmentBinding(
                    view as FrameLayout, constraintLayout, searchPanel, frameLayout, otherFrameLayout,
                    imageView, linearLayout, otherLinearLayout, searchField, recyclerView, textView, otherTextView,
                )
            }
            // getResourceName turns the id into its full "package:type/entry" name for the
            // exception message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(StringCipher.decode("") + resourceName)
        }
    }
}
