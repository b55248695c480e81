/*
 * Draws a divider drawable after each child of a RecyclerView and reserves matching space for it.
 * The drawable comes from the theme's listDivider at construction or from setDrawable. The
 * orientation decides whether lines run under items (VERTICAL) or to their right (HORIZONTAL).
 * getItemOffsets and onDraw both use the drawable's intrinsic height or width, so the drawn line
 * fills the gap reserved for it.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.L

/**
 * Divider decoration that draws nothing and reserves no space while no divider drawable is set.
 */
class DividerItemDecorationIgnoreEmpty(context: Context, orientation: Int) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    private var orientation: Int = 0
    private val bounds = Rect()

    init {
        // ATTRS holds a single attribute, so index 0 is listDivider; the typed array is recycled
        // once the drawable has been read.
        val attrs = context.obtainStyledAttributes(null, ATTRS, 0, 0)
        divider = attrs.getDrawable(0)
        if (divider == null) {
            L.warn("DividerItemDecorationIgnoreEmpty", "@android:attr/listDivider was not set in the theme used for this " + "DividerItemDecorationIgnoreEmpty. Please set that attribute all call setDrawable()")
        }
        attrs.recycle()
        setOrientation(orientation)
    }

    fun setOrientation(orientation: Int) {
        // Only LinearLayout.HORIZONTAL or VERTICAL pass; any other value throws
        // IllegalArgumentException.
        require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        this.orientation = orientation
    }

    fun setDrawable(drawable: Drawable?) {
        // A null argument throws, so once a divider is set it cannot be cleared back to the empty
        // state.
        requireNotNull(drawable) { "Drawable cannot be null." }
        divider = drawable
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return
        val divider = this.divider ?: return

        // Restoring in finally keeps the padding clip from spreading to later drawing, even if a
        // draw throws.
        val save = canvas.save()
        try {
            val left: Int
            val right: Int
            val top: Int
            val bottom: Int

            // With clipping on, for example a width of 1080 and 16 px of side padding, dividers
            // are clipped to x 16 through 1064.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                canvas.clipRect(left, top, right, bottom)
            }

            if (orientation == VERTICAL) {
                drawHorizontalDivider(canvas, divider, parent)
            } else {
                drawVerticalDivider(canvas, divider, parent)
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    private fun drawVerticalDivider(canvas: Canvas, divider: Drawable, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)

            // Works like the horizontal case but on the x axis: the divider ends at the decorated
            // right edge plus translationX.
            val right = bounds.right + Math.round(child.translationX)
            val left = right - divider.intrinsicWidth
            divider.setBounds(left, bounds.top, right, bounds.bottom)
            divider.draw(canvas)
        }
    }

    private fun drawHorizontalDivider(canvas: Canvas, divider: Drawable, parent: RecyclerView) {
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(childView, bounds)

            // Adding translationY keeps the divider with an animating child; bounds.bottom 300,
            // translationY 10.4 and a height of 2 give bottom 310 and top 308.
            val bottom = bounds.bottom + Math.round(childView.translationY)
            val top = bottom - divider.intrinsicHeight

            divider.setBounds(bounds.left, top, bounds.right, bottom)
            divider.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == VERTICAL) {
            // Every item, the last one included, gets space below it, and a missing divider
            // reserves 0.
            outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
        } else {
            outRect.set(0, 0, divider?.intrinsicWidth ?: 0, 0)
        }
    }

    companion object {
        const val HORIZONTAL = LinearLayout.HORIZONTAL
        const val VERTICAL = LinearLayout.VERTICAL

        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
