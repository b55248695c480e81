/*
 * Computes the offsets of each item in a horizontal carousel. The first item gets the left space,
 * and every other item gets none on the left. Each item except the last gets the divider width on
 * its right, and the last gets the right space instead. Every item gets the same top and bottom
 * space. The setters only store values, which take effect the next time RecyclerView asks for
 * offsets.
 */
package com.telvilia.mobile.domain.plp.widget.rdschiplinkcarousel

import android.graphics.Rect
import android.view.View
import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView

/*
    RecyclerView 가 수평 스크롤 일 때 아이템 사이에 들어가는 spacing 을 컨트롤해요.
 */
class MutableCarouselSpacingItemDecoration : RecyclerView.ItemDecoration() {
    @Dimension
    private var leftSpace = 0

    @Dimension
    private var topSpace = 0

    @Dimension
    private var rightSpace = 0

    @Dimension
    private var bottomSpace = 0

    @Dimension
    private var dividerWidth = 0

    fun setBottomSpace(space: Int) {
        bottomSpace = space
    }

    fun setLeftSpace(space: Int) {
        leftSpace = space
    }

    fun setRightSpace(space: Int) {
        rightSpace = space
    }

    fun setDividerWidth(width: Int) {
        dividerWidth = width
    }

    fun setTopSpace(space: Int) {
        topSpace = space
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // 마지막 아이템에는 divider 대신 rightSpace 를 붙여요.
        val totalItemCount = parent.adapter?.itemCount ?: 0
        // A child with no adapter position gives -1, which is never treated as the first item.
        val childPosition = parent.getChildAdapterPosition(view)
        // With 3 items, positions 0 and 1 get dividerWidth on the right and position 2 gets
        // rightSpace.
        val isLastItem = childPosition == totalItemCount - 1

        outRect.left = (if (childPosition == 0) leftSpace else 0)
        outRect.top = topSpace
        outRect.right = (if (isLastItem) rightSpace else dividerWidth)
        outRect.bottom = bottomSpace
    }
}
