/*
 * Sets horizontal offsets for items in a RecyclerView row. The first item gets edgePadding on its
 * left, the last item gets edgePadding on its right, and the others get a right gap. The gap comes
 * from calculateSpacing, which spreads the width left over after fitting whole items evenly across
 * the gaps.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class EnhancedCategoryNavigatorTabItemDecorator : RecyclerView.ItemDecoration() {
    private var edgePadding: Int = 0
    private var itemSpacing: Int = 0

    companion object

    // 한 줄에 들어가는 아이템 수에 맞춰 남는 폭을 간격에 고르게 나눔
    private fun calculateSpacing(
        parentView: View,
        childView: View,
    ): Int = with(parentView) {
        val visibleWidth = measuredWidth
        // Uses the declared layout width, not the measured one; a zero width falls back to
        // itemSpacing.
        val childWidth = childView.layoutParams.width

        if (visibleWidth == 0 || childWidth == 0) {
            return itemSpacing
        }

        val itemMinimumSpacing = itemSpacing + childWidth
        val initialRemainingWidth = visibleWidth - (edgePadding + childWidth / 2)
        // Worked example with width 1000, edgePadding 20, child 100 and itemSpacing 10. Each slot
        // is 110, the remaining width is 1000-(20+50)=930, and 8 slots fit.
        val maxVisibleItemsInRow = initialRemainingWidth / itemMinimumSpacing

        // If not even one slot fits, plain itemSpacing is returned, which also prevents division
        // by zero below.
        if (maxVisibleItemsInRow <= 0) {
            return itemSpacing
        }

        val availableRemainingWidth = initialRemainingWidth - maxVisibleItemsInRow * itemMinimumSpacing

        // Continuing the example: 930-880=50 is left over, so the gap is 10+round(50/8)=16.
        itemSpacing + (availableRemainingWidth / maxVisibleItemsInRow.toFloat()).roundToInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = parent.layoutManager?.itemCount ?: 0
        // With no items there is nothing to offset; going on would make lastIndex -1.
        if (itemCount == 0) {
            return
        }
        val lastIndex = itemCount - 1
        val currentIndex = parent.getChildAdapterPosition(view)
        val spacingWidth = calculateSpacing(parent, view)

        outRect.apply {
            // when takes the first matching branch. A single item, whose index 0 is also
            // lastIndex, gets the left edge and a right gap rather than right edge padding. A view
            // with no adapter position falls into the else branch.
            when (currentIndex) {
                0 -> {
                    left = edgePadding
                    right = spacingWidth
                }
                lastIndex -> {
                    right = edgePadding
                }
                else -> {
                    right = spacingWidth
                }
            }
        }
    }
}
