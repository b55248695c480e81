/*
 * Before each frame, checks whether the watched view is shown and enough of its height is on
 * screen. It then logs a summary impression, with the second argument fixed at false, and a
 * feedback icon impression, and unregisters itself.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class FalseImpressionPreDrawListener(
    private val view: View?,
    private val fraction: Float?,
    private val summaryView: ProductDetailsSummaryView
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view?.let { view ->
            val bounds = Rect()
            val drawn = view.getGlobalVisibleRect(bounds)
            val visibleArea = bounds.width() * bounds.height()
            // A null fraction gives a limit of 0, so any visible height passes; with
            // measuredHeight 400 and fraction 0.5 the visible rect must be at least 200 px tall.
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
        return true
    }
}
