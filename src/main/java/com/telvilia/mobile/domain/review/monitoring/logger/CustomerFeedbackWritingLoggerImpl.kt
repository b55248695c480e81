/*
 * Sends review-writing analytics events through FluentLogger, and picks each schema from the
 * review target in the injected intent data's comment template. On completion, a seller review
 * sends a done-click event with a thumb type. A product review sends a product done-click event
 * that carries the comment length and the current tracking referrer. A missing or other target
 * sends nothing. The page-view event is always sent; its thumb type, review type and page name
 * stay null when the template or target is absent.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.common.ReviewConstants.ReviewTarget
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalOpinionInputPage
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewDoneClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteSellerReviewDoneClick
import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackWritingIntentData

class CustomerFeedbackWritingLoggerImpl(
    private val referrerStore: ReferrerStore,
    private val intentData: CustomerFeedbackWritingIntentData
) : CustomerFeedbackWritingLogger {

    override fun logOnWritingDone(comment: String) {
        // A null template, or a target other than SELLER or PRODUCT, reaches the empty else
        // branch, so no event is logged.
        when (intentData.commentTemplate?.reviewTarget) {
            // A missing vendor id or seller type becomes an empty string, and missing product and
            // vendor item ids become the string "0". havePQR is always false.
            ReviewTarget.SELLER -> ReviewWriteSellerReviewDoneClick.Builder()
                .setThumbType(if (intentData.commentTemplate.isPositive) "UP" else "DOWN")
                .setVendorId(intentData.product?.writeInfo?.vendorId ?: "")
                .setProductId(intentData.product?.productId?.toString() ?: "0")
                .setVendorItemId(intentData.product?.vendorItemId?.toString() ?: "0")
                .setHavePQR(false)
                .setSellerType(intentData.product?.writeInfo?.sellerType ?: "")
                .build().let { model ->
                    FluentLogger.createEventBuilder()
                        .setSchemaModel(model)
                        .send()
                }

            ReviewTarget.PRODUCT -> {
                val eventName = ReviewWriteReviewDoneClick.EventName.CLICK_WRITE_PRODUCT_REVIEW_DONE
                // Only the comment length carries a real count here, and the other numeric
                // arguments are passed as 0. For example, a 42-character comment is logged as 42.
                ReviewWriteReviewDoneClick.Builder(
                    eventName,
                    intentData.product?.productId?.toString() ?: "0",
                    intentData.product?.vendorItemId?.toString() ?: "0",
                    0,
                    0,
                    0,
                    0,
                    comment.length.toLong(),
                    0,
                    0,
                    reviewStockType = "NEW")
                    .setSellerSurvey("[]")
                    .setProductSurvey("[]")
                    .putExtra("currentView",
                              referrerStore.getTrackingReferrer())
                    .build().let { model ->
                        FluentLogger.createEventBuilder()
                            .setSchemaModel(model)
                            .send()
                    }
            }
            else -> {}
        }
    }

    /**
     * The rating string is passed unchanged to setRating.
     */
    override fun logPageView(rating: String) {
        // If there is no template, isPositive is unknown, so the thumb type stays null instead of
        // defaulting to UP or DOWN.
        val thumbType = when (intentData.commentTemplate?.isPositive) {
            true -> ReviewWriteRenewalOpinionInputPage.ThumbType.UP
            false -> ReviewWriteRenewalOpinionInputPage.ThumbType.DOWN
            else -> null
        }

        val reviewType = when (intentData.commentTemplate?.reviewTarget) {
            ReviewTarget.PRODUCT -> ReviewWriteRenewalOpinionInputPage.ReviewType.PQR
            ReviewTarget.SELLER -> ReviewWriteRenewalOpinionInputPage.ReviewType.SR
            else -> null
        }

        // The page name follows the same target split as reviewType: product opinion input versus
        // seller satisfaction opinion input.
        val pageName = when (intentData.commentTemplate?.reviewTarget) {
            ReviewTarget.PRODUCT -> ReviewWriteRenewalOpinionInputPage.PageName.REVIEW_WRITE_RENEWAL_OPINION_INPUT_PAGE
            ReviewTarget.SELLER -> ReviewWriteRenewalOpinionInputPage.PageName.REVIEW_WRITE_RENEWAL_SELLER_SATISFACTION_OPINION_INPUT_PAGE
            else -> null
        }

        // Unlike the done events, missing ids fall back to the numeric 0 here, not the string "0".
        // A missing service type or vendor id becomes an empty string.
        ReviewWriteRenewalOpinionInputPage.Builder(pageName,
                                                   intentData.commentTemplate?.serviceType ?: "",
                                                   intentData.product?.writeInfo?.vendorId
                                                       ?: "",
                                                   intentData.product?.productId
                                                       ?: 0,
                                                   intentData.product?.itemId ?: 0,
                                                   intentData.product?.vendorItemId
                                                       ?: 0,
                                                   thumbType,
                                                   reviewType)
            .setRating(rating)
            .build().let { model ->
                FluentLogger.createEventBuilder()
                    .setSchemaModel(model)
                    .send()
            }
    }

    companion object {
    }
}
