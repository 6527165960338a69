package com.priratec.recovery.valuesper.common.layoutView.manager

import CaldeRel.SelectionGroupList
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The grid of the grouped result lists: a group's header row takes the whole width, its files [spanCount] a row. */
class LargerRecoverFileGrid(
    context: Context,
    spanCount: Int,
    private val items: List<*>,
    private val rows: SelectionGroupList,
) : GridLayoutManager(context, spanCount) {
    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (rows.resolvePosition(position).childIndex < 0) spanCount else 1
        }
    }
}
