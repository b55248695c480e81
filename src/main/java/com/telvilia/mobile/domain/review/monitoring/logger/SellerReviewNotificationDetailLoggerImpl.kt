/*
 * Logs the seller review report alarm page view. Each call builds one schema from the intent's
 * action type as the alarm type, plus the given product and review ids, and sends it at once
 * through FluentLogger.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.review.monitoring.schema.SellerReviewReportAlarmPageView
import com.telvilia.mobile.domain.review.presentation.model.SellerReviewNotificationDetailIntentData

class SellerReviewNotificationDetailLoggerImpl(
    private val intentData: SellerReviewNotificationDetailIntentData
): SellerReviewNotificationDetailLogger {

    override fun logPageView(productId: String, reviewId: String) {
        FluentLogger.createEventBuilder()
            .withSchema(SellerReviewReportAlarmPageView.Builder()
                .setAlarmType(intentData.actionType)
                .setProductId(productId)
                .setReviewId(reviewId)
                .build()
            )
            .send()
    }
}
