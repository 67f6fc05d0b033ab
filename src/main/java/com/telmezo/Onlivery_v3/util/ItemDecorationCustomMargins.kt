/*
 * Gives every RecyclerView item fixed margins declared in dp. It converts them to pixels for each
 * item and swaps start and end for right-to-left locales.
 */
package com.telmezo.Onlivery_v3.util

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class ItemDecorationCustomMargins(
    private val start: Int = 0,
    private val top: Int = 0,
    private val end: Int = 0,
    private val bottom: Int = 0
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if (isLeftToRight()) {
            outRect.set(
                view.context.dip(start),
                view.context.dip(top),
                view.context.dip(end),
                view.context.dip(bottom)
            )
        } else {
            // In right-to-left layouts start is the right edge, so end becomes the left offset and
            // start the right offset.
            outRect.set(
                view.context.dip(end),
                view.context.dip(top),
                view.context.dip(start),
                view.context.dip(bottom)
            )
        }
    }
}
