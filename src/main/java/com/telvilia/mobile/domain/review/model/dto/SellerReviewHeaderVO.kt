/*
 * Holds the data for a seller review header as an immutable VO: text lists, seller and rating
 * image descriptions, star and count values, an info popup, a filter shortcut and a layout type.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property has a default, so a no-argument call yields a horizontal header with no text, a
 * 0f star rating, and score and reviewCount of 0; those two are nullable, yet they hold null just
 * when a caller passes it.
 */
data class SellerReviewHeaderVO(
        val title: List<TextAttributeVO>? = null,   // 제목
        val seller: ImageDescriptionVO? = null,     // 판매자
        val rating: ImageDescriptionVO? = null,     // 별점
        val starRating: Float = 0f,
        val countText: List<TextAttributeVO>? = null,
        val countDescription: List<TextAttributeVO>? = null,
        val infoIcon: ImageVO? = null,
        val popupInfo: SellerReviewPopupInfoVO? = null,
        val shortcut: SellerReviewFilterShortcutVO? = null,
        val layoutType: LayoutType = LayoutType.HORIZONTAL,
        val serviceType: String? = null,
        val scoreType: String? = null,
        val score: Int? = 0,
        val reviewCount: Long? = 0,
) : VO
