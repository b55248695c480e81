/*
 * Logs a review-summary feedback option toggle by building an SDP-domain schema from the product
 * identifiers and sending it through FluentLogger.
 */
package com.telvilia.mobile.commonui.logger

import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.schema.ReviewSdpBtfReviewSummaryFeedbackOptionSelect

class LLMReviewFeedBackLoggerImp : LLMReviewFeedBackLogger {

    override fun logLLMReviewFeedBackSelect(
        productInfo: LLMReviewPopupVO.LLMReviewProductInfo,
        type: String,
        isSelected: Boolean
    ) {
        val schema = ReviewSdpBtfReviewSummaryFeedbackOptionSelect.Builder(
            ReviewSdpBtfReviewSummaryFeedbackOptionSelect.Domain.SDP,
            type
        )
            .setProductId(productInfo.productId)
            .setVendorItemId(productInfo.vendorItemId)
            .setItemId(productInfo.itemId)
            .setSdpVisitKey(productInfo.sdpVisitKey)
            .setOnOff(if (isSelected) "on" else "off")
            .build()

        // Each call sends one event, so toggling an option twice logs both states.
        FluentLogger
            .createEventBuilder()
            .withSchemaModel(schema)
            .send()
    }
}
