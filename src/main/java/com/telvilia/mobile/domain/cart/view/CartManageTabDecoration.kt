/*
 * Adds spacing and divider lines to the rows of a RecyclerView, based on a type that the callback
 * returns for each adapter position. Type 1 adds 2dp below the row. Type 0 adds 14dp above the row
 * and paints a 1dp line in that gap, except at position 0. With no callback set, no offsets or
 * lines are added.
 */
package com.telvilia.mobile.domain.cart.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.parts.util.dpToPx

class CartManageTabDecoration : RecyclerView.ItemDecoration() {
    var callback: Callback? = null

    private val paint by lazy {
        Paint().apply {
            color = WidgetUtil.parseColor("#dfe3e8")
        }
    }

    /**
     * Paints a 1dp bar ending exactly at child.top, so it sits at the bottom of the 14dp gap that
     * getItemOffsets reserves above the row.
     */
    private fun drawDivider(c: Canvas, child: View, parent: RecyclerView) {
        val left: Int = parent.left
        val right: Int = parent.right
        c.drawRect(
            left.toFloat(),
            (child.top - child.context.dpToPx(1)).toFloat(),
            right.toFloat(),
            child.top.toFloat(),
            paint)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // For a view being removed, this returns RecyclerView.NO_POSITION (-1), and that value is
        // passed to the callback unchanged.
        val position = parent.getChildAdapterPosition(view)
        val context = view.context
        when (callback?.getDividerType(position)) {
            // 아래 여백
            1 -> {
                outRect.bottom = context.dpToPx(2)
            }

            // 위쪽 구분선
            0 -> {
                // Position 0 gets no top gap, so the list starts flush; a type-0 row at position 3
                // gets 14dp above it.
                if (position != 0) outRect.top = context.dpToPx(14)
            }

            else -> {}
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        // Only attached children are visited, so lines are drawn for on-screen rows only, beneath
        // the item views because this is onDraw rather than onDrawOver.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            when (callback?.getDividerType(position)) {
                // 위쪽 구분선
                0 -> {
                    if (position !=0) drawDivider(c, child, parent)
                }
                else -> {}
            }
        }
    }

    interface Callback {
        /** 위치별 구분선 타입 (0: 위쪽 구분선, 1: 아래 여백) */
        fun getDividerType(position: Int): Int
    }
}
