/*
 * Gives every RecyclerView item an 8 dp gap above it and to its right, converted to pixels for
 * each view through Dp.toPx.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.foundation.util.view.Dp

class WowBenefitItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes all four sides, so left and bottom stay 0; it has to run before the
        // assignments below or it would wipe them.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = Dp.toPx(view, WOW_BENEFIT_TOP_MARGIN_8DP)
        outRect.right = Dp.toPx(view, WOW_BENEFIT_RIGHT_MARGIN_8DP)

    }

    companion object {
        const val WOW_BENEFIT_TOP_MARGIN_8DP = 8
        const val WOW_BENEFIT_RIGHT_MARGIN_8DP = 8
    }
}
