/*
 * Runs before every frame until the watched view is shown and its visible rect reaches the given
 * fraction of its measured height. It then logs a summary impression, with the second argument
 * fixed at false, plus a feedback icon impression, and unregisters itself.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class FalseImpressionPreDrawListener3(
    private val view: View?,
    private val fraction: Float?,
    private val summaryView: ProductDetailsSummaryView
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view?.let { view ->
            val bounds = Rect()
            val drawn = view.getGlobalVisibleRect(bounds)
            val visibleArea = bounds.width() * bounds.height()
            val limitHeight = (view.measuredHeight * (fraction ?: 0f)).toInt()

            // A fully off-screen or clipped view fails the drawn or area check, so nothing is
            // logged and the listener stays registered for later frames.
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
