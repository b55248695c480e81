/*
 * Before each draw, measures how much of the view is on screen. Once the threshold is met, it logs
 * the flex box item's exposure and removes itself, so each instance logs at most once.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

// Sends the flex box exposure log once the view is visible enough, then stops listening.
class ProductDetailTitleBarExposeListener(
        private val view: View?,
        private val ratio: Float?,
        private val item: DynamicViewItemVO<*>?
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view?.run {
            val rect = Rect()
            // Fills rect with the visible part in screen coordinates; false means nothing is
            // visible.
            val localVisibleRect = this.getGlobalVisibleRect(rect)
            val visibleAreaSize = rect.width() * rect.height()
            // Threshold is measured height times ratio, truncated; height 120 with ratio 0.5 needs
            // 60 visible pixels of height, and a null ratio gives 0.
            val maxAreaSize = (this.getMeasuredHeight() * (ratio ?: 0f)).toInt()
            // Despite its name, maxAreaSize is compared against the visible height, not an area.
            if (this.isShown && this.visibility == View.VISIBLE && localVisibleRect && visibleAreaSize > 0 && rect.height() >= maxAreaSize) {
                // Items that are not flex box items pass null logging on.
                val logging = (item as? FlexBoxDynamicViewItemVO)?.data?.logging
                ComponentLogFacade.sendExposureLogsForObject(logging)
                this.viewTreeObserver?.removeOnPreDrawListener(this@ProductDetailTitleBarExposeListener)
            }
        }
        // Always returns true so the draw pass is never cancelled.
        return true
    }
}
