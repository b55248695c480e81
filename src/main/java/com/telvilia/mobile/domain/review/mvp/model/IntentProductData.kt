/*
 * Holds the product and options for writing or editing a review, and builds a minimal
 * ReviewProductVO from ids during construction when no product is given. The edit path is chosen
 * when reviewId and modifyTemplateUrl are both set. Otherwise the write path needs non-empty
 * productId and orderId. If neither holds, product stays null and isRetail returns false.
 */
package com.telvilia.mobile.domain.review.mvp.model

import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteInfoVO

data class IntentProductData(
        var product: ReviewProductVO? = null,
        val isNormalTemplate: Boolean = false,
        val productId: String? = null,
        val orderId: String? = null,
        val writeType: ReviewConstants.OnePageReviewWriteType? = null,
        val closeBehavior: ReviewConstants.CloseBehavior = ReviewConstants.CloseBehavior.MOVE_TO_REVIEW_HOME,
        val reviewId: String? = null,
        val modifyTemplateUrl: String? = null
) {

    init {
        // Builds the product from the given ids when none was passed in
        if (product == null) {
            // The edit path is checked first and needs only reviewId and the URL, so productId and
            // orderId may be null here.
            if (reviewId != null && modifyTemplateUrl != null) {
                product = buildFromReviewIds(productId, orderId, reviewId, modifyTemplateUrl)
            } else if (!productId.isNullOrEmpty() && !orderId.isNullOrEmpty()) {
                // Empty strings are rejected here, unlike on the edit path, where an empty
                // reviewId still passes and parses to 0.
                product = buildFromOrderAndProduct(productId, orderId)
            }
        }
    }

    private fun buildFromOrderAndProduct(productId: String, orderId: String) = ReviewProductVO().apply {
        this.writeInfo = ReviewWriteInfoVO().apply {
            // The raw id strings go into the query unchanged, before any numeric parsing.
            this.onePageTemplateUrl = "/modular/v1/endpoints/673/v1/review/one-page-write/template?orderId=$orderId&productId=$productId"
        }
        // Non-numeric ids such as "12a" become 0 here, while the URL above keeps the original
        // text.
        this.orderId = orderId.toLongOrNull() ?: 0
        this.productId = productId.toLongOrNull() ?: 0
    }

    private fun buildFromReviewIds(productId: String?, orderId: String?, reviewId: String?, modifyTemplateUrl: String) = ReviewProductVO().apply {
        this.writeInfo = ReviewWriteInfoVO().apply {
            this.modifyTemplateUrl = modifyTemplateUrl
        }
        this.reviewId = reviewId?.toLongOrNull() ?: 0
        this.orderId = orderId?.toLongOrNull() ?: 0
        this.productId = productId?.toLongOrNull() ?: 0
    }

    /**
     * Returns false when product or its writeInfo is missing.
     */
    fun isRetail(): Boolean = product?.writeInfo?.isRetail ?: false
}
