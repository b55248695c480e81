/*
 * Holds the values nested under SellerReviewInfo's popup field: title, seller badge and name,
 * thumb-up icon, rating percent and count, description and logging.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * All eight fields are nullable with null defaults, so a call with no arguments gives a valid
 * instance. Text values are lists of TextAttributeVO, not plain strings.
 */
data class SellerReviewPopupInfo(
    val sellerPopupTitle: List<TextAttributeVO>? = null,
    val sellerBadge: ProductDetailImage? = null,
    val sellerName: List<TextAttributeVO>? = null,
    val thumbUpIcon: ProductDetailImage? = null,
    val sellerReviewRatingPercent: List<TextAttributeVO>? = null,
    val sellerReviewRatingCount: List<TextAttributeVO>? = null,
    val sellerReviewPopupDesc: List<TextAttributeVO>? = null,
    val logging: LoggingVO? = null
) : DTO
