/*
 * Spaces RecyclerView items and draws a vertical divider drawable beside every attached child
 * except the last. The offsets default to 12 dp left, 0 top, 12 dp right and 16 dp bottom, and are
 * converted to pixels once at construction. The right offset also reserves the divider's intrinsic
 * width, so the drawn divider has room in the gap between neighbours.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.widgetplatform.datamodel.ItemLayoutInfo
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp

class GrayVerticalItemDecoration(
    private val context: Context,
    private val itemLayoutInfo: ItemLayoutInfo = ItemLayoutInfo(12,0,12,16))
    : RecyclerView.ItemDecoration() {

    private var divider: Drawable = WidgetUtil.getDrawableCompat(context.resources, R.drawable.search_divider_vertical, context.theme)
    private val left = Dp.toPixels(itemLayoutInfo.left,context)
    private val top = Dp.toPixels(itemLayoutInfo.top,context)
    private val right = Dp.toPixels(itemLayoutInfo.right,context)
    private val bottom = Dp.toPixels(itemLayoutInfo.bottom,context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For example, with a divider 1 px wide and right = 12 dp at density 2, the right inset is
        // 24 + 1 = 25 px.
        outRect.set(left, top, divider.intrinsicWidth + right, bottom)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The last attached child gets no divider. With zero or one children, the loop does not
        // run.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)

            // The divider begins left px past the child's right edge and spans the child's full
            // height.
            val dividerLeft = childView.right + this.left
            val dividerTop = childView.top
            val dividerRight = dividerLeft + divider.intrinsicWidth
            val dividerBottom = childView.bottom
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)

            divider.draw(canvas)

        }
    }
}
