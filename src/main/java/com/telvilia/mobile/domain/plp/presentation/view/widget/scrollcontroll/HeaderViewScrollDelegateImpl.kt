/*
 * Turns RecyclerView scroll events into header behaviour. While the first child is the target
 * view, the hidden share of its drag range sets the opacity and color of the listed widgets, and
 * the header is held expanded until that range is fully scrolled. Past that point, or once the
 * target is no longer the first child, scroll direction drives collapse and expand.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.header.TransparentGradientDrawable
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.ScrollDelegate
import kotlin.math.max

internal class HeaderViewScrollDelegateImpl(
    private val offset: Int,
    private val viewList: List<View?>,
    private val collapsingHeaderView: CollapsingHeaderView
) : HeaderViewScrollDelegate {
    init {
        // Starts the widgets at ratio 1, the value onScrolled produces when the target is fully in
        // view.
        forceRatio(1.0f)
    }

    private fun handleScrollDelta(dy: Int) {
        // Deltas from -1 to 1 change nothing.
        if (dy > 1) {
            collapsingHeaderView.collapse()
        } else if (dy < -1) {
            collapsingHeaderView.expand()
        }
    }

    override fun forceRatio(ratio: Float) {
        viewList.forEach { widget ->
            (widget?.background as? TransparentGradientDrawable)?.applyOpacity(ratio)
            if (widget is ScrollDelegate) {
                widget.updateColor(ratio)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (recyclerView.layoutManager?.getChildAt(0) as? HeaderViewScrollDelegateTargetView)
            ?.view
            ?.let { targetView ->
                val rect = Rect()
                targetView.getLocalVisibleRect(rect)
                // Example: a height of 300 and an offset of 100 give a range of 200; a hidden top
                // of 50 gives raw 0.25 and ratio 0.75.
                val dragRange = targetView.measuredHeight - offset
                // A range of zero or less skips every update, and because the block still returns
                // Unit, the fallback below does not run.
                if (dragRange > 0) {
                    val raw = (max(0, rect.top).toFloat() / dragRange).coerceIn(0f, 1f)
                    val ratio = 1 - raw
                    viewList.forEach { widget ->
                        (widget?.background as? TransparentGradientDrawable)?.applyOpacity(ratio)
                        if (widget is ScrollDelegate) {
                            widget.updateColor(ratio)
                        }
                    }
                    if (raw >= 1.0f) {
                        handleScrollDelta(dy)
                    } else {
                        collapsingHeaderView.forceExpand()
                    }
                }
            } ?: run {
            handleScrollDelta(dy)
            viewList.forEach { widget ->
                if (widget is ScrollDelegate) {
                    widget.targetViewTotallyScrolled()
                }
            }
        }
    }
}
