package ads.loading

import androidx.lifecycle.Observer

/*
 * The junk clean page's observers, by the kinds its screen names them with: kind 1 of each
 * follows a list or size the page shows, kind 0 the states that move the page on.
 */

/** The page's list (1) and the end of a clean (0): [ObserverAction]. */
typealias ListUpdateObserver = ObserverAction

/** The checked size (1); (0) the error count, which the page does not show. */
class SizeUpdateObserver(private val fragment: JunkCleanFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 1) fragment.updateSizeViews()
    }
}

/** What the scan looks at (1); (0) the busy state, which the page does not show. */
class TitleUpdateObserver(private val fragment: JunkCleanFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 1) fragment.updateSizeViews()
    }
}

/** Whether every category is scanned (1); (0) the page's next step: [TimerState.Idle] leaves the screen. */
class StateUpdateObserver(private val fragment: JunkCleanFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 1) {
            fragment.updateSizeViews()
            fragment.updateActionButton()
        } else if (value is TimerState.Idle) {
            fragment.viewModel.navigationState.value = null
            fragment.activity?.let { fragment.viewModel.onBackPressed(it) }
        }
    }
}
