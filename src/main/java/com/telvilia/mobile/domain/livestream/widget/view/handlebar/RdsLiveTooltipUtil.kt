/*
 * Keeps at most one tagged tooltip inside a root ViewGroup, pointing at an origin view.
 * showTooltip first removes any tooltip already carrying the tag. It then creates a medium tooltip
 * with a bottom-start arrow that removes itself when clicked, and starts its fade animation. It
 * registers a one-shot pre-draw listener that places the tooltip above the origin, then adds the
 * tooltip to the root with 16 dp side margins. The shared tag is how a later call finds and
 * replaces the earlier tooltip.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.graphics.Rect
import androidx.core.view.MarginLayoutParamsCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Tooltip
import kotlin.math.max

object RdsLiveTooltipUtil {
    private const val TOOLTIP_TAG: String = "RDS_TOOL_TIP"

    /**
     * Fades in over 300 ms, holds for 4000 ms, then fades out over 300 ms. The fade only lowers
     * alpha to 0, so the view stays in its parent until a click, removeExistingTooltip or the next
     * showTooltip removes it.
     */
    private fun startFadeAnimation(tooltip: Tooltip) {
        val fadeIn = ObjectAnimator.ofFloat(tooltip, "alpha", 0f, 1f)
        fadeIn.setDuration(300)
        val fadeOut = ObjectAnimator.ofFloat(tooltip, "alpha", 1f, 0f)
        fadeOut.setStartDelay(4000)
        fadeOut.setDuration(300)
        val animatorSet = AnimatorSet()
        animatorSet.play(fadeIn).before(fadeOut)
        animatorSet.start()
    }

    private fun applyTooltipLocation(tooltip: Tooltip, originView: View) {
        val viewTreeObserver = tooltip.getViewTreeObserver()
        if (viewTreeObserver != null) {
            // Positioning waits for a pre-draw pass, when the tooltip has its measured size. The
            // listener removes itself so it runs only once.
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                public override fun onPreDraw(): Boolean {
                    val viewTreeObserver = tooltip.getViewTreeObserver()
                    viewTreeObserver?.removeOnPreDrawListener(this)

                    val originViewLocation = IntArray(2)
                    originView.getLocationOnScreen(originViewLocation)

                    val visibleRect = Rect()
                    originView.getWindowVisibleDisplayFrame(visibleRect)

                    val myParentLocation = IntArray(2)

                    if (tooltip.getParent() is View) {
                        (tooltip.getParent() as View).getLocationOnScreen(myParentLocation)

                        // Coordinates are made relative to the tooltip's parent. Example: an
                        // origin at screen x 300 with width 100 and a parent at x 0 give a center
                        // of 350. A 200-wide tooltip with left 16 then starts at max(16, 250) =
                        // 250. Its right edge of 450 stays within 1080 minus 16, so that x is
                        // kept.
                        val centerOfOriginView = originViewLocation[0] - myParentLocation[0] + originView.getWidth() / 2
                        val topOfOriginView = originViewLocation[1] - myParentLocation[1]


                        // Tooltip not to overflow on left side
                        var newTooltipX = max(tooltip.getLeft().toDouble(), (centerOfOriginView - tooltip.getWidth() / 2).toDouble())
                            .toInt()

                        // Tooltip not to overflow on right side
                        if ((newTooltipX + tooltip.getWidth()) > (visibleRect.right - tooltip.getLeft())) {
                            newTooltipX = max(
                                tooltip.getLeft().toDouble(),
                                (visibleRect.right - tooltip.getWidth() - tooltip.getLeft()).toDouble()
                            )
                                .toInt()
                        }


                        tooltip.setX(newTooltipX.toFloat())

                        // Shifts the arrow so its middle sits over the origin's center: in the
                        // example, 350 minus 250 minus half the medium arrow width.
                        val originViewCenterOffset = (centerOfOriginView - tooltip.getX()
                                - originView.getContext().getResources().getDimension(Tooltip.Style.MEDIUM.getArrowWidth()) / 2)
                        tooltip.setArrowOffset(originViewCenterOffset.toInt())

                        // Tooltip always sits on top of originView
                        tooltip.setY((topOfOriginView - tooltip.getHeight()).toFloat())

                        return true
                    } else {
                        // Without a View parent no position can be computed, so the tooltip is
                        // hidden.
                        tooltip.visibility = View.GONE
                    }

                    return true
                }
            })
        }
    }

    private fun createTooltip(parent: ViewGroup, tooltipText: String): Tooltip {
        val context = parent.context
        val tooltip: Tooltip = Tooltip.create(context, Tooltip.Style.MEDIUM)
        tooltip.tag = TOOLTIP_TAG


        tooltip.text = tooltipText
        tooltip.setArrowPosition(Tooltip.ArrowPosition.BOTTOM_START)

        ClickHookDispatcher.setOnClickListener(tooltip) { v ->
                removeTooltip(parent, tooltip, v)
        }

        startFadeAnimation(tooltip)
        return tooltip
    }

    private fun removeTooltip(parent: ViewGroup, tooltip: Tooltip, v: View?) {
        parent.removeView(tooltip)
    }

    fun removeExistingTooltip(parent: ViewGroup?) {
        if (parent == null) {
            return
        }

        // findViewWithTag also matches the parent itself and returns only the first match.
        val existingTooltip: View? = parent.findViewWithTag(TOOLTIP_TAG)
        if (existingTooltip != null) {
            parent.removeView(existingTooltip)
        }
    }

    fun showTooltip(text: String, view: View, root: ViewGroup) {
        root.findViewWithTag<View>(TOOLTIP_TAG)?.let { existingTooltip ->
            root.removeView(existingTooltip)
        }

        // The location listener is registered here, before addView below adds the tooltip to the
        // root.
        val tooltip = createTooltip(root, text)
        applyTooltipLocation(tooltip, view)

        val tooltipParams: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 16 dp start and end margins keep the tooltip away from the root's edges.
        MarginLayoutParamsCompat.setMarginEnd(tooltipParams, Dp.toPixels(16, root.context))
        MarginLayoutParamsCompat.setMarginStart(tooltipParams, Dp.toPixels(16, root.context))
        root.addView(tooltip, tooltipParams)
    }
}
