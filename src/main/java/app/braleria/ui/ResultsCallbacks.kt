package app.braleria.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.attest.AttestationHelper
import app.popup.ConfirmDialogFragment
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scanmodels.Photo
import scanmodels.PhotoGroup
import calsaRel.LayoutHelper
import sdk.config.DialogResult
import sdk.config.DismissCallback

/*
 * The results page's own callbacks, by the kinds its decompiled screen names them with (the
 * merged callback classes of other screens held these cases).
 */

/**
 * The results page's buttons: 0 deletes the chosen photos after the user confirms, 1 is the size
 * filter (its popup is not in the build), 8 (the back arrow) leaves like the back key, 9 toggles
 * "select all but the best".
 */
class ResultsClickListener(private val fragment: ResultsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> if (fragment.selectedItems.isNotEmpty()) {
                fragment.tracker.trackEvent(fragment.viewModel.groupMode.deleteEvent, null)
                fragment.tracker.trackEvent(fragment.viewModel.groupMode.confirmEvent, null)
                val dialog = ConfirmDialogFragment()
                dialog.dismissCallback = DeleteChosenPhotos(fragment)
                dialog.show(fragment.childFragmentManager, AttestationHelper.decode(""))
            }
            8 -> fragment.ensureAccessThen(ScanFinishCallback(fragment, 1))
            9 -> {
                fragment.groupedView = !fragment.groupedView
                fragment.binding.badge.isSelected = fragment.groupedView
                fragment.reloadItems()
            }
        }
    }
}

/** Deletes the chosen photos, then shows the freed size ([ScanFinishCallback] 0). */
class DeleteChosenPhotos(private val fragment: ResultsFragment) : () -> Unit {
    override fun invoke() {
        fragment.tracker.track(fragment.viewModel.groupMode.screenName, null)
        val selected = fragment.selectedItems.toList()
        fragment.selectedItems.clear()
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(
            block = ScanDelayedInvokeAction(viewModel, selected, ScanFinishCallback(fragment, 0), null)
                as suspend CoroutineScope.() -> Unit
        )
    }
}

/**
 * The list's item callbacks: 9 opens a photo's page, 4 toggles a photo's choice, 3 toggles the
 * choice of a whole group.
 */
class ResultsListCallback(private val fragment: ResultsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            9 -> {
                fragment.viewModel.selectedItem = item as Photo
                NavHostFragment.findNavController(fragment).navigate(R.id.bn)
            }
            4 -> {
                val photo = item as Photo
                if (!fragment.selectedItems.remove(photo)) fragment.selectedItems.add(photo)
                fragment.adapter.selectedPhotos = fragment.selectedItems.toList()
                fragment.adapter.notifyDataSetChanged()
                fragment.updateSelectionText()
            }
            3 -> {
                val group = item as PhotoGroup
                if (group.photos.all { it in fragment.selectedItems }) {
                    fragment.selectedItems.removeAll(group.photos.toSet())
                } else {
                    fragment.selectedItems.addAll(group.photos)
                }
                fragment.adapter.selectedPhotos = fragment.selectedItems.toList()
                fragment.adapter.notifyDataSetChanged()
                fragment.updateSelectionText()
            }
        }
    }
}

/**
 * The results page's observers: 3 the groups (a choice that left every group is dropped; in
 * "select all" the choice is made anew), 7 the loading state, 1 the tip's native ad (shown in the
 * page's container, which hides without one).
 */
class ResultsStateObserver(private val fragment: ResultsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val groups = value as List<PhotoGroup>
                fragment.groups = groups
                fragment.selectedItems.retainAll(groups.flatMap { it.photos }.toSet())
                if (fragment.viewModel.groupMode.selectable && fragment.groupedView) {
                    fragment.reloadItems()
                }
                fragment.updateList()
            }
            7 -> fragment.updateList()
            1 -> {
                val ad = value as DialogResult?
                if (ad != null) {
                    LayoutHelper.bindLayout(ad, fragment.viewLifecycleOwner, fragment.binding.container,
                        LayoutHelper.itemLayout, object : DismissCallback<DialogResult> {})
                } else {
                    LayoutHelper.hide(fragment.binding.container)
                }
            }
        }
    }
}
