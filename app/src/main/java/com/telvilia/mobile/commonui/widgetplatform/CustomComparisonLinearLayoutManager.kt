/*
 * Lays out children as a LinearLayoutManager list, but first forces each child's layout width to
 * itemWidth before it is measured. After every completed layout pass it notifies layoutListener.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomComparisonLinearLayoutManager(
    private val context: Context,
    private val itemWidth: Int,
    private val layoutListener: LayoutListener?
) : LinearLayoutManager(context) {

    override fun measureChildWithMargins(
        child: View,
        widthUsed: Int,
        heightUsed: Int
    ) {
        // Forces the item width; measures again without it if that fails
        runCatching {
            val lp = child.layoutParams as RecyclerView.LayoutParams
            lp.width = itemWidth
            super.measureChildWithMargins(child, widthUsed, heightUsed)
        }.onFailure {
            // Reached if the layout params are not RecyclerView.LayoutParams or the forced measure
            // throws. It measures with whatever params the child has at that point.
            super.measureChildWithMargins(child, widthUsed, heightUsed)
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        layoutListener?.onViewLayoutCompleted()
    }
}
