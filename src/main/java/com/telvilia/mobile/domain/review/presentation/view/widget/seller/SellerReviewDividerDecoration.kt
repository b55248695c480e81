/*
 * Draws a 1dp divider under each RecyclerView item. Rows that a CommonListAdapter reports as
 * accessory positions get a full-width blue-gray line, and other rows get a gray line inset 16dp
 * on each side. getItemOffsets reserves the divider height below each item, plus 8dp more below
 * position 0. onDraw paints each divider in the strip at the bottom of the child's decorated
 * bounds. Both passes choose the drawable through getDividerDrawable, so the reserved height and
 * the drawn height match.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller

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

internal class SellerReviewDividerDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Reused for every child in onDraw, so no Rect is allocated per frame.
     */
    private val tempBounds = Rect()
    private val horizontalInset = Dp.toPixels(16, context)
    private val fullWidthDivider = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.rds_bluegray_200))
        // Width is 0 because draw-time bounds set the width; only the 1dp intrinsic height is
        // read.
        setSize(0, Dp.toPixels(1, context))
    }
    private val insetDivider = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.rds_gray_200))
        setSize(0, Dp.toPixels(1, context))
    }

    private fun getDividerDrawable(parent: RecyclerView, position: Int): Drawable {
        return if (isFullWidthItem(parent, position)) fullWidthDivider else insetDivider
    }

    private fun isFullWidthItem(parent: RecyclerView, position: Int): Boolean {
        // Any other adapter type yields false, so all its dividers are inset.
        return (parent.adapter as? CommonListAdapter<*>)?.isAccessoryPosition(position) ?: false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A child with no layout position gets no offset.
        val position = parent.getChildLayoutPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val divider = getDividerDrawable(parent, position)
        val h = divider.intrinsicHeight

        // If h is 3px and 8dp is 24px, the first row reserves 27px below it and every later row
        // reserves 3px.
        outRect.bottom = if (position != 0) h
        else h + Dp.toPixels(8, context)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Save and restore keep the padding clip from affecting later drawing on this canvas.
        canvas.save()

        val left: Int
        val right: Int

        // With clipToPadding on, dividers are confined to the padded area, so they do not draw
        // over the padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        with(parent) {
            repeat(childCount) {
                val child = getChildAt(it)
                getDecoratedBoundsWithMargins(child, tempBounds)

                val position = parent.getChildLayoutPosition(child)
                val divider = getDividerDrawable(parent, position)
                // Adding translationY keeps the divider attached to items while they animate; top
                // then sits one divider height above that bottom, inside the reserved strip.
                val bottom = tempBounds.bottom + child.translationY.roundToInt()
                val top = bottom - divider.intrinsicHeight
                val dividerLeft: Int
                val dividerRight: Int

                if (isFullWidthItem(parent, position)) {
                    dividerLeft = left
                    dividerRight = right
                } else {
                    // Inset rows lose 16dp on each side, so at 3px per dp a 1080px-wide list draws
                    // from 48 to 1032.
                    dividerLeft = left + horizontalInset
                    dividerRight = right - horizontalInset
                }
                divider.setBounds(dividerLeft, top, dividerRight, bottom)
                divider.draw(canvas)
            }
        }

        canvas.restore()
    }
}
