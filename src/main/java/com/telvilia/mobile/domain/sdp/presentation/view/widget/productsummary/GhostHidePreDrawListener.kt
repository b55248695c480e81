/*
 * Before each frame, waits until the watched view is shown with enough of its height on screen. It
 * then logs a ghost log for the summary's last entity and hides the summary view when required.
 * Finally it unregisters itself, so this happens at most once per registration.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.telvilia.mobile.common.dto.coupanggpt.CoupangGPTResponse
import com.telvilia.mobile.rds.parts.util.setGone

class GhostHidePreDrawListener(
    private val view: View?,
    private val fraction: Float?,
    private val summaryView: ProductDetailsSummaryView,
    private val forceHide: Boolean,
    private val response: CoupangGPTResponse?
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view?.let { view ->
            val bounds = Rect()
            val drawn = view.getGlobalVisibleRect(bounds)
            val visibleArea = bounds.width() * bounds.height()
            val limitHeight = (view.measuredHeight * (fraction ?: 0f)).toInt()

            if (view.isShown
                && view.visibility == View.VISIBLE
                && drawn
                && visibleArea > 0
                && bounds.height() >= limitHeight
            ) {
                summaryView.logger?.logProductDetailGhostLog(summaryView.lastEntity)
                // Hiding happens when forced, when there is no response, or when checkContentEmpty
                // reports it empty; otherwise the summary stays visible after the log.
                if (forceHide || response == null || summaryView.checkContentEmpty(response)) {
                    summaryView.setGone()
                    summaryView.binding.root.visibility = View.GONE
                }
                view.viewTreeObserver?.removeOnPreDrawListener(this)
            }
        }
        return true
    }
}
