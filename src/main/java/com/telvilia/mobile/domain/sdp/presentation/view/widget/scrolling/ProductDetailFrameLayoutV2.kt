/*
 * Draws one specially tagged child above its siblings without moving any child. Each child must be
 * a TooltipWrapper. getChildDrawingOrder finds the last child carrying high_level_tooltip_tag and
 * swaps it with the final drawing slot. When no child is tagged, the default order applies.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.TooltipWrapper

class ProductDetailFrameLayoutV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Without this flag the framework never calls getChildDrawingOrder, so the swap below
        // would have no effect.
        setChildrenDrawingOrderEnabled(true)
    }

    /**
     * Scans every child on each call and keeps the last tagged index, returning -1 when none is
     * tagged.
     */
    private fun getHighDrawingOrderViewIndex(): Int {
        var indexOfHighDO = -1
        children.forEachIndexed { index, view ->
            view as TooltipWrapper

            if (view.getTag(R.id.high_level_tooltip_tag) != null) {
                indexOfHighDO = index
            }
        }

        return indexOfHighDO
    }

    override fun getChildDrawingOrder(childCount: Int, drawingIndex: Int): Int {
        val indexOfHighDO = getHighDrawingOrderViewIndex()

        if (indexOfHighDO < 0) {
            return super.getChildDrawingOrder(childCount, drawingIndex)
        }

        return if (drawingIndex == childCount - 1) {
            // 가장 나중에 그려져야 하는 위치(childCount -1) 에 높은 친구를 그린다
            indexOfHighDO
        } else if (drawingIndex == indexOfHighDO) {
            // 기존의 높은 친구의 위치는 나중에 그려질 친구가 차지하도록
            childCount - 1
        } else {
            super.getChildDrawingOrder(childCount, drawingIndex)
        }
    }
}
