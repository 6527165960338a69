/*
 * Handles a click for [target], whose screen the kind picks: 11 restores the restore list's chosen
 * messages and moves on, 4 finishes the backup folder's first screen's activity, and any other
 * kind throws IllegalArgumentException.
 */
package app.folders

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.edgetoedge.registerListener
import app.preview.PendingItemsLoader
import app.preview.SearchResultsFragment
import app.state.AppStateHolder
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** app.detail.ClickDispatcher's folder cases. */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The restore list's button: the chosen messages are restored, then the done screen.
            11 -> {
                val fragment = target as SearchResultsFragment
                // Keeps the listed items, in list order, whose subject is among the selected ids,
                // so an id that is selected but no longer listed is left out.
                val chosen = fragment.items.filter { it.subject in fragment.selectedItems }
                fragment.viewModel.viewModelScope.launch(
                    block = PendingItemsLoader(fragment.viewModel, ArrayList(chosen), null) as suspend CoroutineScope.() -> Unit
                )
                // The launch does not block, so this runs while the restore may still be going.
                AppStateHolder.stateOf(fragment).registerListener(fragment.lifecycleScope, R.id.b1)
            }
            // The backup folder's first screen's close button.
            4 -> (target as app.detail.MainFragment).activity?.finish()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
