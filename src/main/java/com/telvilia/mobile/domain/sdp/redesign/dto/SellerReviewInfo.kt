/*
 * Groups the seller review summary values in a data class that implements DTO. All seven fields
 * are nullable and default to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * The popup field nests a SellerReviewPopupInfo, which repeats the rating percent, rating count
 * and thumb-up icon fields.
 */
data class SellerReviewInfo(
    val sellerSatisfactionLabel: List<TextAttributeVO>? = null,
    val thumbUpIcon: ProductDetailImage? = null,
    val sellerReviewRatingPercent: List<TextAttributeVO>? = null,
    val sellerReviewRatingCount: List<TextAttributeVO>? = null,
    val infoIcon: ImageButtonInfo? = null,
    val logging: LoggingVO? = null,
    val sellerReviewPopup: SellerReviewPopupInfo? = null
) : DTO
