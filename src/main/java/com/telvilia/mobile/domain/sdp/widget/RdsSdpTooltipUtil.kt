/*
 * Shows at most one tagged tooltip inside a root ViewGroup, above an anchor view. showTooltip
 * removes any earlier tooltip with the tag, builds a new one whose fade animation starts right
 * away, and registers a one-shot pre-draw listener that positions it after layout. It then adds
 * the tooltip with 16dp start and end margins. Tapping the tooltip removes it, and removeTooltip
 * removes it by tag. After fading out, the alpha is 0 but the view stays in the root until one of
 * these removals runs.
 */
package com.telvilia.mobile.domain.sdp.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import androidx.core.view.MarginLayoutParamsCompat
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Tooltip
import kotlin.math.max

object RdsSdpTooltipUtil {
    private const val TOOL_TIP_TAG = "RDS_TOOL_TIP"

    /**
     * Fades in over 300 ms; fadeOut starts 4000 ms after the fade-in ends and lasts 300 ms, so the
     * whole sequence takes about 4.6 s.
     */
    private fun animateFadeInOut(tooltip: Tooltip) {
        val fadeIn = ObjectAnimator.ofFloat(tooltip, "alpha", 0F, 1F)
        fadeIn.duration = 300

        val fadeOut = ObjectAnimator.ofFloat(tooltip, "alpha", 1F, 0F)
        fadeOut.startDelay = 4000
        fadeOut.duration = 300

        val animatorSet = AnimatorSet()
        animatorSet.play(fadeIn).before(fadeOut)
        animatorSet.start()
    }

    /**
     * Positioning waits for onPreDraw because the tooltip's size, left edge and parent are known
     * only after layout. The listener removes itself, so it runs once, and it returns true so the
     * frame is still drawn.
     */
    private fun applyTooltipLocation(tooltip: Tooltip, anchorView: View) {
        tooltip.viewTreeObserver?.let {
            val listener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    tooltip.viewTreeObserver?.removeOnPreDrawListener(this)
                    val anchorViewWindowPosition = IntArray(2)
                    anchorView.getLocationOnScreen(anchorViewWindowPosition)

                    val windowRect = Rect()
                    anchorView.getWindowVisibleDisplayFrame(windowRect)

                    val parentViewWindowPosition = IntArray(2)
                    if (tooltip.parent is View) {
                        (tooltip.parent as View).getLocationOnScreen(parentViewWindowPosition)

                        val anchorWidth = anchorView.width
                        // Both positions are screen coordinates, so subtracting gives the anchor's
                        // offset inside the tooltip's parent.
                        val offsetAncho = anchorViewWindowPosition[0] - parentViewWindowPosition[0]
                        val offsetAnchorY = anchorViewWindowPosition[1] - parentViewWindowPosition[1]

                        // Centers the tooltip over the anchor: offset 100, anchor width 80 and
                        // tooltip width 120 give 100 + 40 - 60 = 80, and the result is never below
                        // the laid-out left edge, which includes the start margin.
                        val expectedX = offsetAncho + anchorWidth / 2 - tooltip.width / 2
                        var x = max(tooltip.left, expectedX)
                        // If the right edge would pass the window's right edge minus the same
                        // inset, the tooltip is shifted left. With right 1080, left 48, width 400
                        // and expected x 700, x becomes max(48, 632) = 632.
                        if (x + tooltip.width > (windowRect.right - tooltip.left)) {
                            x = max(tooltip.left, windowRect.right - tooltip.width - tooltip.left)
                        }

                        tooltip.x = x.toFloat()
                        // Points the arrow at the anchor's center relative to the new x, less half
                        // the arrow width of the MEDIUM style that createTooltip uses.
                        val arrowXOffset =
                            offsetAncho + anchorWidth / 2 - tooltip.x - (anchorView.context.resources.getDimension(
                                Tooltip.Style.MEDIUM.arrowWidthRes()
                            ) / 2F)
                        tooltip.setArrowOffset(arrowXOffset.toInt())
                        // Places the tooltip's bottom edge on the anchor's top edge.
                        tooltip.y = (offsetAnchorY - tooltip.height).toFloat()
                    } else {
                        // Without a View parent there is nothing to measure against, so the
                        // tooltip is hidden.
                        tooltip.visibility = View.GONE
                    }

                    return true
                }
            }
            it.addOnPreDrawListener(listener)
        }
    }

    private fun createTooltip(rootView: ViewGroup, text: String): Tooltip {
        val tooltip = Tooltip.create(rootView.context, Tooltip.Style.MEDIUM)
        // The tag is how showTooltip and removeTooltip find this tooltip later.
        tooltip.tag = TOOL_TIP_TAG
        tooltip.text = text
        tooltip.arrowPosition = Tooltip.ArrowPosition.BOTTOM_START
        tooltip.setOnClickListener {
            removeTooltipOnClick(
                rootView,
                tooltip,
                it
            )
        }

        animateFadeInOut(tooltip)
        return tooltip
    }

    private fun removeTooltipOnClick(rootView: ViewGroup, tooltip: Tooltip, view: View) {
        rootView.removeView(tooltip)
    }

    /**
     * A null root is ignored; only the first view that findViewWithTag returns is removed.
     */
    fun removeTooltip(rootView: ViewGroup?) {
        if (rootView == null) return

        val tooltip = rootView.findViewWithTag<View>(TOOL_TIP_TAG)
        if (tooltip != null) {
            rootView.removeView(tooltip)
        }
    }

    fun showTooltip(text: String, view: View, rootView: ViewGroup) {
        val prevTooltip = rootView.findViewWithTag<View>(TOOL_TIP_TAG)
        if (prevTooltip != null) {
            rootView.removeView(prevTooltip)
        }

        val tooltip = createTooltip(rootView, text)
        // The listener is registered before addView, so the tooltip is positioned on its first
        // draw after it is attached.
        applyTooltipLocation(tooltip, view)

        val lp = ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        MarginLayoutParamsCompat.setMarginEnd(lp, Dp.toPx(16, rootView.context))
        MarginLayoutParamsCompat.setMarginStart(lp, Dp.toPx(16, rootView.context))
        rootView.addView(tooltip, lp)
    }
}
