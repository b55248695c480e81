/*
 * Before each frame, checks that the watched view is shown and that its visible rect reaches the
 * given fraction of its measured height. It then logs summary and feedback icon impressions once
 * and unregisters itself.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class ImpressionPreDrawListener(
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

            if (view.isShown
                && view.visibility == View.VISIBLE
                && drawn
                && visibleArea > 0
                && bounds.height() >= limitHeight
            ) {
                // The impression carries the ellipsized-text and expanded states read when the
                // condition first holds, not when the listener was created.
                summaryView.logger?.logProductDetailSummaryImpression(
                    summaryView.lastEntity,
                    summaryView.hasEllipsizedText,
                    summaryView.isExpandedValue
                )
                summaryView.logger?.logFeedbackIconsImpression(summaryView.entity, summaryView.userFeedback)
                view.viewTreeObserver?.removeOnPreDrawListener(this)
            }
        }
        return true
    }
}
