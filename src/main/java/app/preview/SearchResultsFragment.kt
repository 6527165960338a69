/*
 * Shows a searchable list of ShareContent items taken from the activity-scoped view model and
 * filters it live as the user types. It keeps a title count, an empty-state footer and an action
 * button in step with what is shown. onViewCreated wires the adapter, click handlers and text
 * watcher, then loads the items and sets initial visibility. updateCount restyles views after each
 * filter pass, and updateSelectionState after a selection change. A nested dismiss listener logs
 * through the same injected tracker when its dialog is shown.
 */
package app.preview

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.attest.AttestationHelper
import app.folders.ClickRouter
import app.folders.ClickDispatcher
import app.folders.ActionClickListener
import app.folders.FragmentClickListener
import app.folders.ModuleLambda
import app.folders.SwitchLambda
import app.folders.UiActionLambda
import app.permission.ItemSelectionAdapter
import app.folders.ResultCallback
import app.logging.LogBuffer
import app.binding.MainContentBinding as ScreenBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.priratec.recovery.valuesper.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sdk.config.AnalyticsTracker
import sdk.config.DismissCallback
import sdk.config.DialogResult
import share.model.ShareContent

class SearchResultsFragment : Fragment(R.layout.dg) {

    /**
     * Scoped to the host activity through Koin, so the view model outlives this fragment and is
     * shared with other fragments of that activity.
     */
    val viewModel: PreviewViewModel by activityViewModel()

    lateinit var adapter: ItemSelectionAdapter

    /**
     * Read once from historySource in onViewCreated; every search pass filters this list, not the
     * live source.
     */
    var items: List<ShareContent> = emptyList()
    val selectedItems = mutableSetOf<Any>()
    private val dialogController: AnalyticsTracker by inject()

    val binding by viewBinding(ScreenBinding::bind)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered with the fragment as lifecycle owner, so it only intercepts back while the
        // fragment is at least started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Pops back to the o0 destination and keeps it on the stack, because inclusive
                    // is false.
                    findNavController()
                        .popBackStack(
                            R.id.o0,
                            false
                        )
                }
            })
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        dialogController.logEvent(
            AttestationHelper.decode(""),
            viewModel.urlBuilder.lines)
        adapter = ItemSelectionAdapter(
            selectable = false, hideSubtitle = true,
            onItemClick = ModuleLambda(this, 6),
            onItemLongClick = UiActionLambda(this, 6),
            onItemDelete = SwitchLambda(this, 5)
        )

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        binding.subtitleText.setOnClickListener(ActionClickListener(this, 12))
        binding.icon.setOnClickListener(FragmentClickListener(this, 12))

        binding.navigation.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null CharSequence becomes an empty query, which shows the full list.
                val query = s?.toString()?.orEmpty().orEmpty()
                // Matches the body ignoring case, or any recipient address case-sensitively
                val filtered = (if (query.isEmpty()) items
                else items.filter {
                    // For example, the query "Ab" matches a body "cab", but matches only the
                    // address "Ab", not "ab".
                    it.body.contains(
                        query,
                        true
                    ) || it.recipients.any {
                        it.address.contains(
                            query,
                            false
                        )
                    }
                })
                adapter.submitList(filtered)
                // Runs on every keystroke, so the title and footer follow the filtered count, not
                // the full list.
                updateCount(filtered.size)
            }

            override fun afterTextChanged(s: Editable?) {
                // Swaps the clear button's drawable depending on whether the field is empty, after
                // each edit including those made from code.
                binding.navigation.clearButton.setImageResource(
                    if (s.isNullOrEmpty()) R.drawable.hh
                    else R.drawable.k3
                )
            }
        })
        binding.navigation.clearButton.setOnClickListener(ClickRouter(this, 11))

        binding.actionButton.setOnClickListener(ClickDispatcher(this, 11))

        // Takes an empty list when the source has no value yet, which leads to the empty-state
        // layout below.
        items = viewModel.historySource.value.orEmpty()
        adapter.submitList(items)
        // toSet hands the adapter a separate copy, so later edits to selectedItems must be
        // submitted again to reach it.
        adapter.submitSelection(selectedItems.toSet())

        // Set after updateCount so the full empty-state flags below decide the final visibility of
        // the footer and action button.
        updateCount(items.size)
        updateSelectionState()
        val isEmpty = items.isEmpty()
        binding.footer.isVisible = isEmpty
        binding.list.isVisible = !isEmpty
        binding.buttonBar.isVisible = !isEmpty
        binding.icon.isVisible = !isEmpty
        binding.actionButton.isVisible = !isEmpty
        viewModel.eventSource.observe(
            viewLifecycleOwner,
            ResultCallback(
                this,
                6
            )
        )
    }

    fun updateSelectionState() {
        binding.actionButton.isEnabled = selectedItems.isNotEmpty()
        // Half alpha shows the disabled state whenever nothing is selected.
        binding.actionButton.alpha = if (selectedItems.isNotEmpty()) 1f else 0.5f
    }

    private fun updateCount(count: Int) {
        // Example: with count 3, the title is formatted with 3, the footer is hidden and the
        // action button is shown; with 0, the footer shows and the button is gone.
        binding.titleText.text = getString(R.string.fg, count)
        if (count == 0) {
            binding.footer.visibility = View.VISIBLE
            binding.actionButton.visibility = View.GONE
        } else {
            binding.footer.visibility = View.GONE
            binding.actionButton.visibility = View.VISIBLE
        }
    }

    /**
     * A nested class, not inner, so it reaches the fragment only through host, including the
     * private tracker.
     */
    class ResultsDismissListener(private val host: SearchResultsFragment) : DismissCallback<DialogResult> {

        override fun onShow() {
            host.dialogController
                .logEvent(
                    AttestationHelper.decode(""),
                    LogBuffer().apply {
                        // Builds a fresh buffer with a single entry for each show.
                        append(
                            AttestationHelper.decode(""),
                        )
                    }.lines)
        }

        override fun onDismiss() {

        }
    }
}
