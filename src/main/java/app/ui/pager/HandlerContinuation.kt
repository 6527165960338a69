package app.ui.pager

import androidx.recyclerview.widget.RecyclerView

/**
 * The pager's page-lifecycle holder as its page, adapter and lifecycle listeners reach it
 * (ViewPager2's FragmentStateAdapter keeps its own versions of these private).
 */
class HandlerContinuation {
    /** Told on every page, data or lifecycle change; the flag says whether the data set changed. */
    fun interface PagerState {
        fun setActive(dataSetChanged: Boolean)
    }

    /** An adapter data observer that routes every kind of change to [onChanged]. */
    abstract class DataObserverBase : RecyclerView.AdapterDataObserver() {
        abstract override fun onChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = onChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
    }
}
