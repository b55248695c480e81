/*
 * Draws its children in reverse of the order they were added, so where they overlap the first
 * child added ends up on top.
 */
package com.telvilia.mobile.domain.cart.common.widget

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 자식 뷰가 역순으로 그려지는 ConstraintLayout
 */

class ReverseOrderConstraintLayout(context: Context) : ConstraintLayout(context) {
    override fun isChildrenDrawingOrderEnabled(): Boolean = true

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // With 3 children, drawing passes 0, 1 and 2 draw child indexes 2, 1 and 0.
        return childCount - 1 - drawingPosition
    }
}
