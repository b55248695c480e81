/*
 * Keeps a RecyclerView divider off the last item: getItemOffsets reserves room after every child,
 * and onDraw paints the divider into that room for each attached child except the last one. The
 * orientation is checked once in init and picks which draw helper runs. Both helpers clip to the
 * padded area when clipToPadding is set, then place the divider at the trailing edge of each
 * child's decorated bounds, shifted by the child's translation. The shared bounds Rect is refilled
 * for each child, so drawing must stay on one thread.
 */
package com.telvilia.mobile.domain.sdp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerExcludeLastItemDecoration(context: Context, orientation: Int, private val divider: Drawable) :
    RecyclerView.ItemDecoration() {

    companion object {
        /**
         * These two values are the only ones setOrientation accepts; any other value throws.
         */
        const val VERTICAL = 1
        const val HORIZONTAL = 0

        private val dividerAttrs = intArrayOf(android.R.attr.listDivider)
    }

    /**
     * Reused for each child so drawing does not allocate; getDecoratedBoundsWithMargins overwrites
     * it every time.
     */
    private val bounds = Rect()
    private var orientation: Int = 0

    init {
        val a = context.obtainStyledAttributes(dividerAttrs)
        a.recycle()
        // The constructor parameter shadows the property here, so the argument is validated and
        // stored, and a bad value fails when the decoration is built.
        setOrientation(orientation)
    }

    /**
     * Draws horizontal divider on the right.
     */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        c.save()
        val top: Int
        val bottom: Int
        // With clipToPadding the divider spans only the padded height and the canvas is clipped to
        // it; otherwise it runs the full height of the parent.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            c.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount
        val lastChildIndex = childCount - 1

        // One or zero children draw nothing; with 5 children the loop covers indices 0..3, so 4
        // dividers are drawn and the last child gets none.
        if (lastChildIndex > 0) {
            for (i in 0..lastChildIndex - 1) {
                val child = parent.getChildAt(i)
                parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationX makes the divider follow a child that is being moved by an
                // animation.
                val right = bounds.right + Math.round(child.translationX)
                // The divider fills the rightmost intrinsicWidth pixels of the decorated bounds,
                // the room getItemOffsets reserved: right 300 and width 2 give left 298.
                val left = right - divider.intrinsicWidth
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
        // Restores the canvas to undo the clipRect before other decorations draw.
        c.restore()
    }

    /**
     * Draws vertical divider on the bottom.
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        c.save()
        val left: Int
        val right: Int
        // Same clipping rule as drawHorizontal, applied across the width instead.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(
                left, parent.paddingTop,
                right, parent.height - parent.paddingBottom
            )

        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        val lastChildIndex = childCount - 1

        if (lastChildIndex > 0) {
            for (i in 0..lastChildIndex - 1) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationY keeps the divider under a child that is being moved by an
                // animation.
                val bottom = bounds.bottom + Math.round(child.translationY)
                // Uses the bottom intrinsicHeight pixels of the decorated bounds: bottom 500 and
                // height 1 give top 499.
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
        c.restore()
    }

    /**
     * Runs for every item, including the last, so space after the last item is still reserved even
     * though no divider is drawn there.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager there are no decorated bounds to read, so nothing is drawn.
        if (parent.layoutManager == null) {
            return
        }
        if (orientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    fun setOrientation(orientation: Int) {
        // require throws IllegalArgumentException with this message, and the stored orientation is
        // left unchanged.
        require(orientation == DividerExcludeLastItemDecoration.HORIZONTAL || orientation == VERTICAL) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        this.orientation = orientation
    }
}
