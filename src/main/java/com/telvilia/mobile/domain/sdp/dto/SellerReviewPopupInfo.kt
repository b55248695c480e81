/*
 * Holds what a seller review popup shows: title, seller name, rating percent, rating count and
 * description as lists of TextAttributeVO, the badge and thumbs-up icon as images, plus logging
 * data. Every field is nullable and defaults to null, so any may be left out.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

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
