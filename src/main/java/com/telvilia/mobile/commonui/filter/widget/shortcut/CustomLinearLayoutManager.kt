/*
 * Lays out items horizontally and, before each normal child measurement, measures the child again
 * at its current width with unbounded height, then reports every new tallest height (margins
 * included) through the callback so the owner can grow the list.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager(
    context: Context,
    private val onPossibleHeightChange: (maxHeight: Int) -> Unit
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    /**
     * Tallest child height plus vertical margins seen so far; it only grows, so the callback fires
     * only for a strictly taller child.
     */
    private var maxChildHeight = 0
    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val parentWidth = child.width
        @Suppress("RedundantSamConstructor")
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED lets the child report its full natural height rather than a height limited
        // by the list.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        child.measure(widthSpec, heightSpec)
        val lp = child.layoutParams as? RecyclerView.LayoutParams
        val childHeightWithMargins = child.measuredHeight + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
        if (childHeightWithMargins > maxChildHeight) {
            maxChildHeight = childHeightWithMargins
            onPossibleHeightChange(maxChildHeight)
        }
        // The extra measurement only gathers height, and super still performs the measurement used
        // for layout.
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }
}
