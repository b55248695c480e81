/*
 * Carries review write or modify parameters as a Parcelable, and builds a ReviewProductVO when the
 * caller passed only ids. The init block picks the modify path when a review id and modify
 * template URL are both present. Otherwise it picks the write path when product and order ids are
 * non-empty. isRetail then reads from whichever product resulted.
 */
package com.telvilia.mobile.domain.review.presentation.model

import android.os.Parcelable
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteInfoVO
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntentProductData(
    var product: ReviewProductVO? = null,
    val isNormalTemplate: Boolean = false,
    val productId: String? = null,
    val vendorItemId: String? = null,
    val orderId: String? = null,
    val writeType: ReviewConstants.OnePageReviewWriteType? = null,
    val closeBehavior: ReviewConstants.CloseBehavior = ReviewConstants.CloseBehavior.MOVE_TO_REVIEW_HOME,
    val closeButtonBehavior: ReviewConstants.CloseButtonBehavior? = null,
    val skipReviewCompletionPage: Boolean = false,
    val reviewId: String? = null,
    val modifyTemplateUrl: String? = null,
    val source: String? = null,
    val entryPageName: String? = null,
    val submitType: String? = null,
    val channel: String? = null,
    val allowSubmitRating: Boolean = false,
    val backUrl: String? = null,
    val pageName: String? = null,
    val entryPoint: String? = null
) : Parcelable {

    /**
     * Runs on every construction; a product passed in directly is never replaced.
     */
    init {
        when {
            // The modify case is checked first, so a reviewId plus modifyTemplateUrl wins even
            // when productId and orderId would also satisfy the write case.
            product == null && reviewId != null && modifyTemplateUrl != null -> {
                product = createModifyReviewProduct(
                    productId = productId,
                    reviewId = reviewId,
                    orderId = orderId,
                    vendorItemId = vendorItemId,
                    modifyTemplateUrl = modifyTemplateUrl
                )
            }
            // Unlike the modify check, this one rejects empty strings as well as nulls, so orderId
            // = "" leaves product null.
            product == null && !productId.isNullOrEmpty() && !orderId.isNullOrEmpty() -> {
                product = createWriteReviewProduct(
                    productId = productId,
                    orderId = orderId,
                    vendorItemId = vendorItemId
                )
            }
            else -> {
                // EMPTY
            }
        }
    }

    /**
     * False when product, its writeInfo, or writeInfo.isRetail is null.
     */
    val isRetail: Boolean
        get() = product?.let {
            it.writeInfo?.isRetail
        } ?: false

    companion object {
        private fun createWriteReviewProduct(productId: String?, orderId: String?, vendorItemId: String?): ReviewProductVO {
            val product = ReviewProductVO()

            val writeInfo = ReviewWriteInfoVO()
            // A CommonABTest flag selects between the two template paths, and the same query is
            // appended after either one.
            writeInfo.onePageTemplateUrl = run {
                if (CommonABTest.isReviewMemberSrlMigrationEnabled()) "/modular/v1/endpoints/12980/v1/review/one-page-write/template" else "/modular/v1/endpoints/673/v1/review/one-page-write/template"
            } + "?orderId=$orderId" + "&productId=$productId"
            // vendorItemId is appended only when non-empty; for example, orderId=5, productId=7,
            // vendorItemId=9 yields ...?orderId=5&productId=7&vendorItemId=9.
            if (!vendorItemId.isNullOrEmpty()) {
                writeInfo.onePageTemplateUrl = writeInfo.onePageTemplateUrl + "&vendorItemId=$vendorItemId"
            }

            product.writeInfo = writeInfo
            // Ids that are null or not numeric become 0 instead of throwing, so "abc" becomes 0.
            product.orderId = orderId?.toLongOrNull() ?: 0
            product.productId = productId?.toLongOrNull() ?: 0
            product.vendorItemId = vendorItemId?.toLongOrNull() ?: 0
            return product
        }

        private fun createModifyReviewProduct(productId: String?, reviewId: String?, orderId: String?,
                                              vendorItemId: String?, modifyTemplateUrl: String?): ReviewProductVO {
            val product = ReviewProductVO()

            val writeInfo = ReviewWriteInfoVO()
            // The modify URL is stored as given, with no query parameters added, unlike the write
            // path.
            writeInfo.modifyTemplateUrl = modifyTemplateUrl

            product.writeInfo = writeInfo
            product.reviewId = reviewId?.toLongOrNull() ?: 0
            product.orderId = orderId?.toLongOrNull() ?: 0
            product.productId = productId?.toLongOrNull() ?: 0
            product.vendorItemId = vendorItemId?.toLongOrNull() ?: 0
            return product
        }
    }
}
