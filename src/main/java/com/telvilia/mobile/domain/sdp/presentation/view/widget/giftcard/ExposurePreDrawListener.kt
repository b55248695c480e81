/*
 * Logs an exposure once a view shows at least a given fraction of its measured height on screen,
 * then unregisters itself.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.giftcard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

class ExposurePreDrawListener(val view: View?, val ratio: Float?, val logging: LoggingVO) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {

        view?.let {
            val ratio = ratio ?: 0.0f

            val rect = Rect()

            val isVisible = it.getGlobalVisibleRect(rect)

            val viewArea = rect.width() * rect.height()

            // Height 400 and ratio 0.5 give a threshold of 200; a null ratio gives 0, so any
            // non-empty visible area passes.
            val viewThresholdHeight = (it.measuredHeight * ratio).toInt()

            if (it.isShown && it.visibility == View.VISIBLE && isVisible && viewArea > 0 && rect.height() >= viewThresholdHeight) {
                ComponentLogFacade.sendExposureLogs(logging)
                // Removing the listener keeps the log to one send per registration.
                it.viewTreeObserver?.removeOnPreDrawListener(this)
            }
        }

        return true
    }
}
