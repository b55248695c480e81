/*
 * One block of coupon popup content: text-with-image items and top and bottom padding. All are
 * nullable, but none has a default, so each must be passed.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.common.dto.product.TextAttributeWithImagesVO
import com.telvilia.mobile.foundation.dto.VO

data class CartCouponBadgeContentsVO(
    val contents: List<TextAttributeWithImagesVO>?,

    val topPadding: Int?,

    val bottomPadding: Int?
) : VO
