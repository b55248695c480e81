/*
 * Holds mutable, nullable title, content and image fields for a checkout template.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * This is a plain class, not a data class, so equality uses identity and fields start null until
 * set.
 */
class CheckoutTemplateTitleImageContent : Data(), VO, Serializable {
    var content: List<TextAttributeVO>? = null
    var image: CheckoutImageInfo? = null
    var title: List<TextAttributeVO>? = null
}
