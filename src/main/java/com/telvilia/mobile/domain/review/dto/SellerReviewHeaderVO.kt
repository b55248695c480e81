/*
 * Holds the display data for a seller review header as an immutable VO: title and count text,
 * seller and rating images, star rating, info popup and filter shortcut.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property has a default, so callers may pass any subset; starRating, score and reviewCount
 * start at zero, yet score and reviewCount also accept null.
 */
data class SellerReviewHeaderVO(
    val title: List<TextAttributeVO>? = null,
    val seller: ImageDescriptionVO? = null,
    val rating: ImageDescriptionVO? = null,
    val starRating: Float = 0F,
    val countText: List<TextAttributeVO>? = null,
    val countDescription: List<TextAttributeVO>? = null,
    val infoIcon: ImageVO? = null,
    val popupInfo : SellerReviewPopupInfoVO? = null,
    val shortcut: SellerReviewFilterShortcutVO? = null,
    val layoutType: LayoutType = LayoutType.HORIZONTAL,
    val serviceType: String? = null,
    val scoreType: String? = null,
    val score: Int? = 0,
    val reviewCount: Long? = 0
) : VO
