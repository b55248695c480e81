/*
 * Carries the optional pieces of a seller review summary as a DTO: rating and satisfaction text,
 * icons, popups for review and quality-seller details, and a quality-seller badge and score.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * All twelve properties default to null, so any may be absent; text values are lists of
 * TextAttributeVO rather than single strings.
 */
data class SellerReviewInfo(
    val sellerSatisfactionLabel: List<TextAttributeVO>? = null,
    val thumbUpIcon: ProductDetailImage? = null,
    val sellerReviewRatingPercent: List<TextAttributeVO>? = null,
    val sellerReviewRatingCount: List<TextAttributeVO>? = null,
    val infoIcon: ImageButtonInfo? = null,
    val qualitySellerInfoIcon: ImageButtonInfo? = null,
    val logging: LoggingVO? = null,
    val sellerReviewPopup: SellerReviewPopupInfo? = null,
    val qualitySellerPopup: QualitySellerPopupInfo? = null,
    val qualitySellerBadge: TextBadgeVO? = null,
    val qualitySellerBadgeUrl: String? = null,
    val qualitySellerScoreContainer: QualitySellerScoreContainer? = null
) : DTO
