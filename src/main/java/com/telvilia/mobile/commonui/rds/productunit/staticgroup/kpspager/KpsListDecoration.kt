/*
 * Adds vertical spacing between the rows of a list: the first row gets 6dp below, the last gets
 * 5dp above, and every other row gets both, so adjacent rows sit 11dp apart. A one-item list
 * matches the first branch and gets only bottom spacing.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup.kpspager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.view.Dp

class KpsListDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        when (position) {
            0 -> {
                outRect.bottom = Dp.toPx(view, 6)
            }

            state.itemCount - 1 -> {
                outRect.top = Dp.toPx(view, 5)
            }

            else -> {
                outRect.top = Dp.toPx(view, 5)
                outRect.bottom = Dp.toPx(view, 6)
            }
        }
    }
}
