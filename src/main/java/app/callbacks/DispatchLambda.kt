/*
 * Routes values from many callers through one (Any?) -> Any? function: caseIndex picks a branch
 * that casts both the incoming value and the captured owner to the types that branch expects, then
 * writes into that owner's state or UI. If the captured object and caseIndex do not match, the
 * casts throw a ClassCastException, so nothing is silently ignored. Every branch returns Unit
 * except case 5, which returns a formatted string.
 */
package app.callbacks

import ads.loading.JunkCleanFragment
import app.dispatch2.MediaScanViewModel
import app.dispatch2.RecoveryResultFragment
import app.braleria.ui.ResultsFragment
import app.picker.FilterPopup
import app.picker.ItemPickerPopup
import app.recovery.list.SelectablePhotoAdapter
import cache.CacheEventKind
import com.priratec.recovery.valuesper.R
import db.helper.SupportDatabase
import descriptors.ElementDescriptor
import calsaRel.LayoutHelper
import payload.ChangePayload
import scan.Photo
import scan.ScanResult
import sdk.config.DialogResult
import state.AppStateHolder
import storage.DatabaseHolder
import ui.options.PopupBuilder

/** Dispatch-and-apply callback capturing an owner object. */
class DispatchLambda(val captured: Any?, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * caseIndex is fixed at construction, so one instance always runs the same branch; any value
     * outside 0 to 9, negatives included, falls to the else branch.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            val result = value as DialogResult?
            val self = captured as HomeFragment
            // A null result means there is nothing to show, so the layout is hidden instead of
            // bound.
            if (result != null) {
                LayoutHelper.bindLayout(
                        result,
                        self.viewLifecycleOwner,
                        self.binding.binding,
                        LayoutHelper.itemLayout,
                        HomeFragment.DismissListener(self),
                )
            } else {
                LayoutHelper.hide(self.binding.binding)
            }
            Unit
        }
        1 -> {
            // The list is only type-checked here; its contents are not read, because every row is
            // notified with the same ChangePayload.of("") payload.
            value as List<*>
            val adapter = captured as SelectablePhotoAdapter
            // The range starts at 0 and spans itemCount, so every row in the adapter gets the
            // change notification with that payload.
            adapter.notifyItemRangeChanged(0, adapter.rows.itemCount(), ChangePayload.of(""))
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val files = value as List<MediaGroup>
            val self = captured as RecoveryResultFragment
            val vm = self.viewModel
            vm.selectedFilters = files
            // The same filter selection is applied to both the flat items and the groups, so the
            // two lists match before refresh runs.
            vm.showItems(vm.allItems.filter { MediaScanViewModel.matchesFilter(it.category, files) })
            vm.groupAdapter.submitItems(vm.allGroups.filter { MediaScanViewModel.matchesFilter(it.category, files) })
            self.viewModel.refresh()
            Unit
        }
        3 -> {
            val fileName = value as String
            @Suppress("UNCHECKED_CAST")
            val set = captured as ArrayList<String>
            set.add(fileName)
            Unit
        }
        4 -> {
            val result = value as ScanResult
            val self = captured as PopupBuilder
            self.selection.value = result
            Unit
        }
        5 -> {
            val index = value as Int
            val self = captured as ElementDescriptor
            "${self.labelFor(index)}: ${self.elementAt(index).describe()}"
        }
        6 -> {
            @Suppress("UNCHECKED_CAST")
            val result = value as List<String>?
            val self = captured as FilterPopup
            // The list is nullable, so a null value is stored as the selection unchanged.
            self.selection.value = result
            Unit
        }
        7 -> {
            @Suppress("UNCHECKED_CAST")
            val result = value as List<String>?
            val self = captured as ItemPickerPopup
            self.selection.value = result
            Unit
        }
        8 -> {
            val db = value as SupportDatabase
            val holder = captured as DatabaseHolder
            holder.database = db
            Unit
        }
        9 -> {
            val item = value as Photo
            val self = captured as ResultsFragment
            // The photo is stored on the view model before navigating, so it is already set when
            // navigateTo runs.
            self.viewModel.itemsSource = item
            AppStateHolder.of(self).navigateTo(R.id.bn)
            Unit
        }
        else -> {
            val kind = value as CacheEventKind
            val self = captured as JunkCleanFragment
            val vm = self.viewModel
            // Items of this kind already in selectedItems choose the branch: if there are none,
            // the group's collapsed state is toggled; if there are some, their check marks are
            // toggled.
            val alreadyChecked = vm.selectedItems.filter { it.kind == kind }.toSet()
            if (alreadyChecked.isEmpty()) {
                // Not selected → toggle collapsed
                val collapsed = vm.collapsedGroups
                if (kind in collapsed) collapsed.remove(kind) else collapsed.add(kind)
            } else {
                // Selected → toggle check of all items in group
                val selected = vm.checkedItems
                val inGroup = selected.filter { it.kind == kind }.toSet()
                // If any checked item of this kind exists, all of them are unchecked; otherwise
                // every selectedItems entry of that kind is checked, so repeated calls alternate
                // between the two.
                if (inGroup.isNotEmpty()) selected.removeAll(inGroup) else selected.addAll(alreadyChecked)
            }
            // Rebuild display items from current state
            vm.rebuildItems()
            Unit
        }
    }
}
