/*
 * Holds one seller review for display in a common list. Its three numeric ids default to zero, and
 * every text, image, reviewer and report field is nullable and defaults to null. As a
 * CommonListEntity, it supplies a view type and no logging data.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO

data class SellerReviewEntity(
    val sellerReviewId: Long = 0,
    val productId: Long = 0,
    val vendorItemId: Long = 0,
    val productName: List<TextAttributeVO>? = null,
    val content: List<TextAttributeVO>? = null,
    val complaint: List<TextAttributeVO>? = null,
    val sellerReviewAt: List<TextAttributeVO>? = null,
    val feedback: ImageDescriptionVO? = null,
    val attachments: List<ImageVO>? = null,
    val reviewer: ReviewerVO? = null,
    val reportUrl: String? = null
) : CommonListEntity {
    /**
     * The view type is the same for every instance, whatever its fields hold.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.SELLER_REVIEW_DEFAULT

    override fun getLoggingVO(): LoggingVO? = null
}
