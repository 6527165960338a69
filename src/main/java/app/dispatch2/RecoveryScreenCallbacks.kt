package app.dispatch2

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.attest.AttestationHelper
import app.filesharing.LanguageItem
import app.filesharing.MediaGroup
import app.logging.LogBuffer
import app.navigation.NavFinder
import app.recovery.list.SelectablePhotoAdapter
import calsaRel.LayoutHelper
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sdk.config.DialogResult
import scan.SettingsFragment

/*
 * Callbacks of the results screen (ConsentFragment / RecoveryResultFragment) and its tabs. The merged
 * decompiled callbacks hold the same code under the kinds given here (UiActionHandler 0 and 1,
 * FileEmptyStateObserver 1, FragmentEventHandler 0, ActionClickListener 0, app.callbacks.ClickHandler 1,
 * MultiCaseAction 0, app.callbacks.DispatchLambda 1, RuleFileLoader 0, ScanViewModel), together with
 * callbacks of other screens and SDK internals.
 */

/** The selection changed: the tab's rows redraw their check marks (kind 1). */
class IncludedHeaderBinding(@JvmField val adapter: SelectablePhotoAdapter, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        adapter.notifyItemRangeChanged(0, adapter.rows.itemCount(), AttestationHelper.decode(""))
    }

    operator fun invoke(value: Any?) = onChanged(value)
}

/** The action button is enabled while files are chosen (kind 0). */
class ActionButtonEnabler(@JvmField val fragment: ConsentFragment, @JvmField val kind: Int) : Observer<List<*>> {
    override fun onChanged(value: List<*>) {
        fragment.binding.actionButton.isEnabled = value.isNotEmpty()
    }
}

/** The screen's native ad (kind 0): bound over the screen's frame once loaded, hidden without one. */
class ResultsNativeAdObserver(@JvmField val fragment: ConsentFragment, @JvmField val kind: Int) : Observer<DialogResult?> {
    override fun onChanged(value: DialogResult?) {
        if (value != null) {
            LayoutHelper.bindFullScreen(
                value, fragment.viewLifecycleOwner, fragment.binding.root, LayoutHelper.itemLayout,
                RecoveryResultFragment.PaywallDismissListener(fragment),
            )
        } else {
            LayoutHelper.hide(fragment.binding.root)
        }
    }
}

/** The back button (kind 0): leaves the way the back key does. */
class ConsentClickListener(@JvmField val kind: Int, @JvmField val fragment: ConsentFragment, @JvmField val params: LogBuffer) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showPaywall(params)
    }
}

/**
 * The action button (kind 1): recovers the chosen files. The recovering screen opens (R.id.bj) and
 * the view model moves the files (ReloadItemsBlock).
 */
class RecoverSelectionClick(@JvmField val kind: Int, @JvmField val fragment: ConsentFragment, @JvmField val params: LogBuffer) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.tracker.report(AttestationHelper.decode(""), params.lines)
        val viewModel = fragment.viewModel
        viewModel.loading = false
        viewModel.selectedItem = null
        NavFinder.find(fragment).navigate(R.id.bj)
        viewModel.viewModelScope.launch(block = ReloadTask(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}

/**
 * The filter button (kind 1): logs the tap. The filter popups of the four types (app.picker) are
 * compiled Compose code that stays out of the build, so the button opens none.
 */
class FilterButtonClick(@JvmField val kind: Int, @JvmField val fragment: ConsentFragment, @JvmField val params: LogBuffer) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.tracker.logEvent(AttestationHelper.decode(""), params.lines)
    }
}

/** The third tab's groups (kind 0), or its empty state. */
class GroupListUpdater(
    @JvmField val kind: Int,
    @JvmField val adapter: SelectablePhotoAdapter,
    @JvmField val fragment: SettingsFragment,
) : Observer<List<MediaGroup>> {
    override fun onChanged(value: List<MediaGroup>) {
        adapter.setItems(value)
        fragment.showEmpty(value.isEmpty())
    }

    operator fun invoke(value: List<MediaGroup>) = onChanged(value)
}

/** A tapped file of the third tab opens its preview. */
class GroupItemClickHandler(@JvmField val fragment: SettingsFragment, @JvmField val mode: app.home.LanguageMode) :
    SelectablePhotoAdapter.OnItemSelectedListener {
    override fun onItemSelected(item: LanguageItem) {
        val params = mode.eventParams()
        params.add(AttestationHelper.decode(""))
        fragment.sharedModel.logEvent(AttestationHelper.decode(""), params.values)
        fragment.viewModel.selectedItem = item
        NavFinder.find(fragment).navigate(R.id.om)
    }
}

/** The third tab's selection limit notice. */
class GroupSelectionLimitNotice(@JvmField val fragment: SettingsFragment, @JvmField val kind: Int) :
    SelectablePhotoAdapter.OnLimitReachedListener {
    override fun onLimitReached() {
        android.widget.Toast.makeText(fragment.requireContext(), R.string.jg, android.widget.Toast.LENGTH_SHORT).show()
    }
}
