/*
 * Tells a three-column GridLayoutManager how wide each results item is, reading view types from
 * the fragment's adapter during layout.
 */
package app.braleria.ui

import androidx.recyclerview.widget.GridLayoutManager

class ResultsSpanSizeLookup(private val fragment: ResultsFragment) : GridLayoutManager.SpanSizeLookup() {
    // Items of view type 0 span all three columns.
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.adapter
        return if (adapter.getItemViewType(position) == 0) {
            3
        } else {
            1
        }
    }
}
