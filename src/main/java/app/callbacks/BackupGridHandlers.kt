package app.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.attest.CommonText
import app.detail.LoadItemsContinuation
import app.detail.RecoverFileListFragment
import app.edgetoedge.navigatorOf
import app.edgetoedge.registerListener
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The backup folder's file grid (app.detail.RecoverFileListFragment) buttons, under the names and
 * kinds it builds them by; their cases are app.callbacks.ClickHandler4 1 and ClickDispatcher 5.
 */

/** The recover button (kind 1): the chosen files are recovered, then the done screen (nt). */
class ListenerClick(private val fragment: RecoverFileListFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.sharedServiceLazy.value.logEvent(CommonText.AttestationHelper.decode(""), null)
        navigatorOf(fragment).registerListener(fragment.lifecycleScope, R.id.nt)
        fragment.viewModel.viewModelScope.launch(
            block = LoadItemsContinuation(fragment.viewModel, null) as suspend CoroutineScope.() -> Unit
        )
    }
}

/**
 * The filter icon (kind 5): app.callbacks.ClickDispatcher 5 opens the popup of the category's
 * filter (app.picker's ItemPickerPopup, OptionPopup, FilterPopup, SortPopup), whose choice filters the
 * grid. Those popups are the scan results' filters and are not in the build yet; until they are, the
 * grid keeps the category's filter and the icon does nothing more than log.
 */
class ReuseHandler6(private val fragment: RecoverFileListFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.sharedServiceLazy.value.logEvent(CommonText.AttestationHelper.decode(""), null)
    }
}
