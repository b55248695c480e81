/*
 * Fades header views according to how far a top banner has scrolled out of view. On each scroll,
 * if the list's first child is a WideTopRollingBannerView, the hidden fraction of it is measured
 * and 1 minus that fraction is passed to each view's TransparentGradientDrawable background and to
 * views implementing ScrollDelegate. The ratio starts at 1.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.header.TransparentGradientDrawable
import com.telvilia.mobile.domain.plp.presentation.view.widget.WideTopRollingBannerView
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.ScrollDelegate

class RluxTabHeaderViewScrollDelegateImpl(
        private val topOffset: Int,
        private val viewList: List<View?>,
        private val collapsingHeaderView: CollapsingHeaderView
) : HeaderViewScrollDelegate {

    init {
        forceRatio(1.0f)
    }

    override fun forceRatio(ratio: Float) {
        applyRatio(ratio)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val view = recyclerView.layoutManager?.getChildAt(0) as? WideTopRollingBannerView ?: return
        val localVisibleRect = Rect()
        view.getLocalVisibleRect(localVisibleRect)

        // Example: a 600 px banner with topOffset 100 gives 500; if 250 px are clipped above, the
        // ratio is 0.5 and 0.5 is applied.
        val viewHeight = view.measuredHeight - topOffset
        if (viewHeight > 0) {
            val ratio = (localVisibleRect.top.coerceAtLeast(0)/viewHeight.toFloat()).coerceIn(0f, 1f)
            applyRatio(1 - ratio)
        }
    }

    private fun applyRatio(ratio: Float) {
        viewList.forEach {
            // Null entries in the list are skipped by the safe calls.
            val background = it?.background
            if (background is TransparentGradientDrawable) {
                background.applyOpacity(ratio)
            }
            (it as? ScrollDelegate)?.updateColor(ratio)
        }
    }
}
