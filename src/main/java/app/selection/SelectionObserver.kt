package app.selection

import ads.loading.JunkCleanFragment
import androidx.lifecycle.Observer

/** Whether the junk clean found anything (kind 4): the clean button follows it. */
class SelectionObserver(private val fragment: JunkCleanFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.updateActionButton()
    }
}
