/*
 * Draws a Drawable divider after each visible RecyclerView child except the last attached one, in
 * vertical or horizontal lists. getItemOffsets reserves the drawable's intrinsic height below each
 * item, or its intrinsic width to the right. onDraw paints the drawable into the end of that space
 * and follows each child's translation. The orientation, checked in setOrientation, selects both
 * the offset and the drawing path.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerExcludeLastItemDecoration : RecyclerView.ItemDecoration {
    private val bounds = Rect()
    private val divider: Drawable
    private var orientation = 0

    constructor(context: Context, orientation: Int, drawable: Drawable) {
        divider = drawable
        // listDivider 속성은 조회 후 사용하지 않고 바로 해제
        val attributes = context.obtainStyledAttributes(ATTRS)
        attributes.recycle()
        // Throws IllegalArgumentException for any value other than HORIZONTAL or VERTICAL, so a
        // bad orientation fails construction.
        setOrientation(orientation)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        if (orientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding, the divider spans only the content area and the canvas is clipped,
        // so dividers of partly scrolled items stay out of the padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        // Stops before the last attached child, which gets no divider; with zero or one child
        // nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Example: a decorated bottom of 300 and translationY of 12.4 give bottom 312; with an
            // intrinsic height of 2 the divider fills 310 to 312, the space getItemOffsets
            // reserved.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }

        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
            val right = bounds.right + Math.round(child.translationX)
            val left = right - divider.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == VERTICAL) {
            // Indexed assignment calls Rect.set(left, top, right, bottom), so only the bottom gets
            // the offset; a drawable with no intrinsic size reports -1 here.
            outRect[0, 0, 0] = divider.intrinsicHeight
        } else {
            outRect[0, 0, divider.intrinsicWidth] = 0
        }
    }

    fun setOrientation(orientation: Int) {
        require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        this.orientation = orientation
    }

    companion object {
        const val HORIZONTAL = RecyclerView.HORIZONTAL
        const val VERTICAL = RecyclerView.VERTICAL

        private val ATTRS = intArrayOf(
            android.R.attr.listDivider
        )
    }
}
