/*
 * Overlays tooltip views on their target views and keeps them in place as the screen lays out and
 * scrolls. Each child must be a TooltipWrapper whose plain tag holds its target view.
 * positionTooltip turns the target's screen position into this layout's coordinates, applies the
 * wrapper's horizontal and vertical alignment plus its offsets, and writes the result to the
 * child's x and y. addView positions a child as soon as it is added, and the listeners set up in
 * onAttachedToWindow repeat this for every child on each global layout or scroll. Drawing order is
 * swapped so that a child tagged with high_level_tooltip_tag draws last.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.children
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.presentation.view.util.ViewUtils
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.Align
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.TooltipWrapper
import com.telvilia.mobile.foundation.util.L

class ProductDetailFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val componentCallbacks = object : ComponentCallbacks {
        override fun onLowMemory() {}
        override fun onConfigurationChanged(newConfig: Configuration) {
            postTooltipLayout()
        }
    }

    init {
        setChildrenDrawingOrderEnabled(true)
    }

    private fun postTooltipLayout() {
        ViewUtils.onViewLayout(this) { layoutAllTooltips() }
    }

    /**
     * Returns the index of the last child carrying high_level_tooltip_tag, or -1 when none does;
     * every child is cast to TooltipWrapper, so a child of any other type throws here.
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

    private fun layoutAllTooltips() {
        children.forEach{ child ->
            positionTooltip(child as TooltipWrapper)
        }
    }

    private fun positionTooltip(tooltip: TooltipWrapper?) {
        tooltip ?: return
        // A child without a target view in its tag keeps its current position.
        val targetView = tooltip.tag as View? ?: return

        val targetViewGlobalPosition = IntArray(2)
        targetView.getLocationOnScreen(targetViewGlobalPosition)

        val myGlobalPosition = IntArray(2)
        getLocationOnScreen(myGlobalPosition)

        // Both positions are in screen coordinates, so the difference is the target's offset
        // inside this layout; a target at screen x 300 in a layout at screen x 20 gives
        // relativeLeft 280.
        val relativeLeft = targetViewGlobalPosition[0] - myGlobalPosition[0]
        val relativeTop = targetViewGlobalPosition[1] - myGlobalPosition[1]

        val targetViewWidth = targetView.width
        val targetViewHeight = targetView.height

        val tooltipWidth = tooltip.width
        val tooltipHeight = tooltip.height

        var newX : Float = when (tooltip.mHorizontalAlignment) {
            // BY_OFFSET anchors at this layout's left edge, so mOffsetX alone sets the position.
            Align.Horizontal.BY_OFFSET -> 0f

            Align.Horizontal.TO_LEFT -> relativeLeft - tooltipWidth.toFloat()

            Align.Horizontal.TO_RIGHT -> relativeLeft + targetViewWidth.toFloat()

            Align.Horizontal.ALIGN_LEFT -> relativeLeft.toFloat()

            // Lines up the right edges: with relativeLeft 280, target width 100 and tooltip width
            // 160, newX is 280 - 60 = 220, and both right edges end at 380.
            Align.Horizontal.ALIGN_RIGHT -> relativeLeft - (tooltipWidth - targetViewWidth).toFloat()

            Align.Horizontal.CENTER -> relativeLeft - (tooltipWidth - targetViewWidth)/ 2f
        }

        newX += tooltip.mOffsetX

        var newY : Float = when (tooltip.mVerticalAlignment){
            Align.Vertical.ABOVE -> (relativeTop - tooltipHeight).toFloat()

            Align.Vertical.BELOW -> (relativeTop + targetViewHeight).toFloat()

            Align.Vertical.ALIGN_TOP -> relativeTop.toFloat()

            Align.Vertical.ALIGN_BOTTOM -> relativeTop - (tooltipHeight - targetViewHeight).toFloat()

            Align.Vertical.CENTER -> relativeTop + (tooltipHeight - targetViewHeight)/2f
        }

        newY += tooltip.mOffsetY

        tooltip.x = newX
        tooltip.y = newY
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)

        // A 0×0 child has not been measured yet, so the alignment math would use zero sizes;
        // positioning waits for the ViewUtils.onViewLayout callback instead.
        if (child != null && child.width == 0 && child.height == 0) {
            ViewUtils.onViewLayout(child){
                positionTooltip(child as TooltipWrapper)
            }
        } else {
            positionTooltip(child as TooltipWrapper)
        }
    }

    override fun getChildDrawingOrder(childCount: Int, drawingIndex: Int): Int {
        // Recomputed on every call, so tagging or untagging a child takes effect on the next draw
        // with no other bookkeeping.
        val indexOfHighDO = getHighDrawingOrderViewIndex()

        if (indexOfHighDO < 0) {
            return super.getChildDrawingOrder(childCount, drawingIndex)
        }

        // Swaps the tagged child with the last drawing slot and leaves the other slots in default
        // order; with 4 children and index 1 tagged, slot 3 draws child 1, slot 1 draws child 3,
        // and slots 0 and 2 draw themselves.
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

    override fun onAttachedToWindow(){
        super.onAttachedToWindow()

        // Reposition the tooltips whenever the layout or the scroll position changes
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            L.a("OnGlobalLayoutListener ${this.hashCode()},child count=$childCount")
            if (childCount > 0) layoutAllTooltips()
        }
        // The listeners are kept in fields so that onDetachedFromWindow can remove these same
        // instances.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            L.a("OnScrollChangedListener ${this.hashCode()},child count=$childCount")
            if (childCount > 0) layoutAllTooltips()
        }
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow(){
        super.onDetachedFromWindow()

        context.unregisterComponentCallbacks(componentCallbacks)

        // Removing listeners from a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, hence the check.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
    }
}
