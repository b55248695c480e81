/*
 * Sends an exposure log before a draw once the view is shown, VISIBLE and its on-screen height
 * reaches measured height times ratio, then unregisters itself; a null view is a no-op.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

class RegisterEventExposePreDrawListener(private val view: View?, private val ratio: Float?, private val logging: LoggingVO) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view?.let {view ->
            val rect = Rect()
            val isGlobalVisibleRectTrue = view.getGlobalVisibleRect(rect)
            val globalVisibleRectPixels = rect.width() * rect.height()
            // A null ratio becomes 0, so any visible pixels qualify; for example, measured height
            // 400 with ratio 0.5 needs at least 200 visible pixels.
            val convertedRatioHeight = (view.measuredHeight.times(ratio ?: 0.0f)).toInt()
            if (view.isShown && view.visibility == View.VISIBLE && isGlobalVisibleRectTrue &&  // if visible window with isShown
                globalVisibleRectPixels > 0 &&  // if more than zero pixel visible
                rect.height() >= convertedRatioHeight // if global visible height is more than measured height * ratio
            ) {
                ComponentLogFacade.sendExposureLogs(logging)
                val viewTreeObserver = view.viewTreeObserver
                viewTreeObserver?.removeOnPreDrawListener(this@RegisterEventExposePreDrawListener)
            }
        }
        // Returning true never cancels the current draw.
        return true
    }
}
