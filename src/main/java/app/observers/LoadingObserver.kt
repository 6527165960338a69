package app.observers

import ads.loading.JunkCleanFragment
import androidx.lifecycle.Observer

/** The junk clean's scanning state (kind 3): the size shown follows it. */
class LoadingObserver(private val fragment: JunkCleanFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.updateSizeViews()
    }
}
