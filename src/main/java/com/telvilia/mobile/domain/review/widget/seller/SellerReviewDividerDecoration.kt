/*
 * Draws a 1dp horizontal divider under each list item, with its style chosen from the adapter's
 * group information. getItemOffsets reserves the divider height below each item, and onDraw paints
 * the divider into that space. Both go through getDividerFor, so the reserved height and the drawn
 * height match. Items that end a group get a full-width bluegray line. All other items get a gray
 * line inset 16dp on both sides.
 */
package com.telvilia.mobile.domain.review.widget.seller

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.elements.R
import kotlin.math.roundToInt

class SellerReviewDividerDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    private val groupEndDivider: Drawable = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.rds_bluegray_200))
        setSize(0, Dp.toPx(1, context))
    }

    private val defaultDivider: Drawable = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.rds_gray_200))
        setSize(0, Dp.toPx(1, context))
    }

    private val childBounds = Rect()
    private val inset = Dp.toPx(16, context)

    private fun getDividerFor(parent: RecyclerView, position: Int): Drawable {
        return if (isGroupEnd(parent, position)) groupEndDivider else defaultDivider
    }

    private fun isGroupEnd(parent: RecyclerView, position: Int): Boolean {
        // An adapter that is not a CommonListAdapter has no groups, so every item gets the inset
        // default divider.
        val adapter = parent.adapter as? CommonListAdapter ?: return false
        return adapter.isLastInGroup(position)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val divider = getDividerFor(parent, position)
        val dividerHeight = divider.intrinsicHeight

        // The first item gets an extra 8dp of space below it
        outRect.bottom = if (position == 0) dividerHeight + Dp.toPx(8, context) else dividerHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        val left: Int
        val right: Int
        // With clipToPadding, dividers span only the padded content area and are clipped to it, so
        // they never draw into the padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, childBounds)

            val position = parent.getChildLayoutPosition(child)
            val divider = getDividerFor(parent, position)

            // Adding translationY keeps the divider attached to its item while the item is being
            // animated.
            val bottom = childBounds.bottom + child.translationY.roundToInt()
            val top = bottom - divider.intrinsicHeight

            val dividerLeft: Int
            val dividerRight: Int
            // Group-end dividers span the full drawable width; the rest are narrowed by the 16dp
            // inset on each side.
            if (isGroupEnd(parent, position)) {
                dividerLeft = left
                dividerRight = right
            } else {
                dividerLeft = left + inset
                dividerRight = right - inset
            }

            divider.setBounds(dividerLeft, top, dividerRight, bottom)
            divider.draw(canvas)
        }

        canvas.restore()
    }
}
