/*
 * Handles each value the same way whether it arrives as a lifecycle Observer or is called as a
 * function, since onChanged just forwards to invoke. The constructor's kind picks the branch: kind
 * 0 resets the owner's cleaning state and registers a listener, and any other kind gives the
 * owner's junk adapter a new list.
 */
package ads.loading

import androidx.lifecycle.lifecycleScope
import com.priratec.recovery.valuesper.R
import edgetoedge.registerListener
import app.navigation.AppStateHolder
import androidx.lifecycle.Observer
import ads.loading.SelectionEvent as ListItem

// kind 0 handles a Boolean value, any other kind a list for the adapter
class ObserverAction(
    private val owner: JunkCleanFragment,
    private val kind: Int,
) : (Any?) -> Unit, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Boolean value throws on this cast, and false does nothing.
                if (arg as Boolean) {
                    owner.viewModel.cleaning.set(false)
                    owner.viewModel.scanFinished.value = false
                    registerListener(
                        AppStateHolder.of(owner),
                        owner.lifecycleScope,
                        R.id.oj,
                    )
                }
            }
            else -> {
                owner.junkAdapter.submitList(arg as List<ListItem>)
            }
        }
    }
}
