/*
 * Logs an exposure for logTarget the first time targetView is visibly on screen with enough of its
 * height shown, then removes itself from the view tree observer; returning true always lets
 * drawing proceed.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

class PriceViewExposurePreDrawListener(
    private val targetView: View?,
    private val ratio: Float?,
    private val logTarget: Any?
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (targetView != null) {
            val rect = Rect()
            // 특정 View visible 여부
            val isGetRect = targetView.getGlobalVisibleRect(rect)
            val area = rect.width() * rect.height()
            // With measuredHeight 200 and ratio 0.5, minHeight is 100; a null ratio gives 0.
            val minHeight = (targetView.measuredHeight * (ratio ?: 0f)).toInt()

            if (isGetRect && targetView.isShown && rect.height() >= minHeight && area > 0 && targetView.visibility == View.VISIBLE) {
                ComponentLogFacade.sendExposureLogsForObject(logTarget)
                targetView.viewTreeObserver?.removeOnPreDrawListener(this)
            }
        }
        return true
    }
}
