/*
 * Hosts tooltip views on top of the product page and keeps each one placed next to its anchor
 * view. Each child's tag holds its anchor. positionTooltipView turns the anchor's screen location
 * into coordinates inside this layout, then applies the child's alignment and offsets. Children
 * are placed again when they are added, on every global layout or scroll after the layout is
 * attached, and after a configuration change. A child tagged as high level is moved to the end of
 * the drawing order so it appears above the others.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.scrolling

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
import com.telvilia.mobile.domain.sdp.common.util.ViewUtils
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.Align
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.TooltipWrapper
import com.telvilia.mobile.foundation.util.L

class ProductDetailFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0) : FrameLayout(context, attrs, defStyleInt) {
    /**
     * Configuration changes schedule a relayout; the callbacks are unregistered when the layout is
     * detached.
     */
    private val componentCallbacks: ComponentCallbacks
    /**
     * Both listeners are kept in fields so that onDetachedFromWindow can remove the same
     * instances.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    init {
        // Without this flag, getChildDrawingOrder below is never consulted.
        isChildrenDrawingOrderEnabled = true
        componentCallbacks = object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                scheduleRelayout()
            }

            override fun onLowMemory() {
                // empty implementation
            }
        }
    }

    // Repositions the tooltips once the next layout pass has run
    private fun scheduleRelayout() {
        ViewUtils.runOnLayout(this) {
            relayoutTooltips()
        }
    }

    // Index of the last child tagged as a high-level tooltip, or -1
    private fun getHighDrawingOrderViewIndex(): Int {
        var highIndex = -1
        // Here indexCounter is the position and index is the child. The last tagged child wins:
        // with tags on children 1 and 3, the result is 3.
        for ((indexCounter, index) in children.withIndex()) {
            // Every child must be a TooltipWrapper, or the cast throws.
            if ((index as TooltipWrapper).getTag(R.id.high_level_tooltip_tag) != null) {
                highIndex = indexCounter
            }
        }
        return highIndex
    }

    private fun relayoutTooltips() {
        children.forEach {
            positionTooltipView(it as TooltipWrapper)
        }
    }

    private fun positionTooltipView(childView: TooltipWrapper?) {
        // A child with no tag is left where it is; a tag that is not a View makes the cast below
        // throw.
        val anchorView : Any = childView?.tag?:return
        val pointOnScreen = intArrayOf(0, 0)
        (anchorView as View).getLocationOnScreen(pointOnScreen)

        val pointInGroup = IntArray(2)
        getLocationOnScreen(pointInGroup)
        // These are the anchor's coordinates relative to this layout. For example, an anchor at
        // screen x 300 with this layout at screen x 100 gives x = 200.
        val x = pointOnScreen[0] - pointInGroup[0]
        val y = pointOnScreen[1] - pointInGroup[1]
        val anchorWidth = anchorView.width
        val anchorHeight = anchorView.height
        val viewWidth = childView.width
        val viewHeight = childView.height

        val viewX = when(childView.mHorizontalAlignment) {
            // For example, x = 200 with anchor width 40 and tooltip width 120 gives 200 − (120 −
            // 40) / 2 = 160, which centres the tooltip over the anchor.
            Align.Horizontal.CENTER -> x - ((viewWidth - anchorWidth) / 2f)
            Align.Horizontal.TO_LEFT -> x.toFloat() - viewWidth
            Align.Horizontal.TO_RIGHT -> x + anchorWidth.toFloat()
            Align.Horizontal.ALIGN_LEFT -> x.toFloat()
            Align.Horizontal.ALIGN_RIGHT -> x - (viewWidth.toFloat() - anchorWidth)
        }
        // The child's own offset is added after alignment, so it shifts the aligned position.
        childView.x = viewX + childView.mOffsetX

        val viewY = when(childView.mVerticalAlignment) {
            Align.Vertical.CENTER -> y + (viewHeight - anchorHeight) / 2f
            // For example, ABOVE with y = 300 and a tooltip height of 50 puts its top at 250, so
            // its bottom touches the anchor's top.
            Align.Vertical.ABOVE -> (y - viewHeight).toFloat()
            Align.Vertical.ALIGN_TOP -> y.toFloat()
            Align.Vertical.BELOW -> y + anchorHeight.toFloat()
            Align.Vertical.ALIGN_BOTTOM -> y.toFloat() - (viewHeight - anchorHeight)
        }
        childView.y = viewY + childView.mOffsetY
    }

    override fun addView(view: View?, param: ViewGroup.LayoutParams?) {
        super.addView(view, param)
        // A zero width and height means the child has not been measured yet; its alignment needs
        // the real size, so it waits for a layout pass.
        if(view != null && view.width == 0 && view.height == 0) {
            // Not measured yet: position it after layout
            ViewUtils.runOnLayout(view) {
                positionTooltipView(view as TooltipWrapper)
            }
        } else {
            positionTooltipView(view as TooltipWrapper)
        }
    }

    // Swaps the high-level tooltip with the last drawing position so it is drawn on top
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // For example, with 4 children and the high index 1, drawing position 3 draws child 1,
        // position 1 draws child 3, and positions 0 and 2 keep the default.
        val highDrawingOrderViewIndex = getHighDrawingOrderViewIndex()
        if (highDrawingOrderViewIndex < 0) {
            return super.getChildDrawingOrder(childCount, drawingPosition)
        }
        if (drawingPosition == childCount - 1) {
            return highDrawingOrderViewIndex
        }
        return if (drawingPosition == highDrawingOrderViewIndex) {
            childCount - 1
        } else super.getChildDrawingOrder(childCount, drawingPosition)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Any layout or scroll in the window's view tree places every tooltip again, so the
        // tooltips follow their anchors as the page scrolls.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            L.log("OnGlobalLayoutListener " + this@ProductDetailFrameLayout.hashCode() + ",child count=" + childCount)
            if (childCount > 0) {
                relayoutTooltips()
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            L.log("OnScrollChangedListener " + this@ProductDetailFrameLayout.hashCode() + ",child count=" + childCount)
            if (childCount > 0) {
                relayoutTooltips()
            }
        }
        viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.unregisterComponentCallbacks(componentCallbacks)
        // Removing listeners from an observer that is no longer alive throws, so the removal
        // happens only while it is alive.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        }
    }
}
