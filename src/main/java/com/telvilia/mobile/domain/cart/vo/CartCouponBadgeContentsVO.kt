/*
 * Holds nullable text-with-image contents plus optional top and bottom padding values.
 */
package com.telvilia.mobile.domain.cart.vo

import com.telvilia.mobile.common.dto.product.TextAttributeWithImagesVO
import com.telvilia.mobile.foundation.dto.VO

data class CartCouponBadgeContentsVO(
    val contents: List<TextAttributeWithImagesVO>?,
    val topPadding: Int?,
    val bottomPadding: Int?
): VO
