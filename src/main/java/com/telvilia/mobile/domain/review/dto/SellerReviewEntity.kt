/*
 * Carries one seller review as a list entry; every field has a default, so missing data still
 * yields an instance, and each instance reports one fixed view type and no logging data.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO

data class SellerReviewEntity (

    val sellerReviewId : Long = 0,
    val productId : Long = 0,
    val vendorItemId : Long = 0,
    val productName : List<TextAttributeVO>? = null,
    val content : List<TextAttributeVO>? = null,
    val complaint : List<TextAttributeVO>? = null,
    val sellerReviewAt : List<TextAttributeVO>? = null,
    val feedback : ImageDescriptionVO? = null,
    val attachments : List<ImageVO>? = null,
    val reviewer : ReviewerVO? = null,
    val reportUrl: String? = null,
    val myReview: Boolean? = null

    ) : CommonListEntity {

    /**
     * The view type never depends on field values, such as attachments or myReview.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.SELLER_REVIEW_DEFAULT

    override fun getLoggingVO(): LoggingVO? = null
}
