/*
 * Waits, frame by frame, until the watched view is shown with enough of its height on screen. It
 * then logs a summary impression, passing false as the second argument, and a feedback icon
 * impression. After logging it removes itself, so each registration logs at most once.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class FalseImpressionPreDrawListener2(
    private val view: View?,
    private val fraction: Float?,
    private val summaryView: ProductDetailsSummaryView
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view?.let { view ->
            val bounds = Rect()
            val drawn = view.getGlobalVisibleRect(bounds)
            val visibleArea = bounds.width() * bounds.height()
            // With measuredHeight 300 and fraction 0.25 the limit is 75, so a visible rect 80 px
            // tall logs.
            val limitHeight = (view.measuredHeight * (fraction ?: 0f)).toInt()

            if (view.isShown
                && view.visibility == View.VISIBLE
                && drawn
                && visibleArea > 0
                && bounds.height() >= limitHeight
            ) {
                summaryView.logger?.logProductDetailSummaryImpression(
                    summaryView.lastEntity,
                    false,
                    summaryView.isExpandedValue
                )
                summaryView.logger?.logFeedbackIconsImpression(summaryView.entity, summaryView.userFeedback)
                view.viewTreeObserver?.removeOnPreDrawListener(this)
            }
        }
        // Always true, so the frame is never cancelled whether or not logging happened.
        return true
    }
}
