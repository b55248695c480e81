/*
 * Sends a seller review report alarm page view for a product and review, tagged with the alarm
 * type fixed at construction, which defaults to an empty string.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging.seller

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.review.mvp.view.seller.SellerReviewNotificationDetailContract
import com.telvilia.mobile.domain.review.schema.SellerReviewReportAlarmPageView

class SellerReviewNotificationDetailLogger(
    private val actionType: String = ""
) : SellerReviewNotificationDetailContract.Logger {

    /**
     * A new event is built and sent on every call; nothing is kept between calls.
     */
    override fun logAction(productId: String, reviewId: String) {
        val model = SellerReviewReportAlarmPageView.Builder()
            .setAlarmType(actionType)
            .setProductId(productId)
            .setReviewId(reviewId)
            .build()

        FluentLogger.getInstance()
            .withModel(model)
            .send()
    }
}
