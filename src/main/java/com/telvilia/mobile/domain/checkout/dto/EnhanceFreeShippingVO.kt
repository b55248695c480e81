/*
 * Describes an enhanced free-shipping entry of checkout pay info: a start icon, description text,
 * a CheckoutEndButton and end text, all defaulting to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_PAYINFO_ENHANCE_FREE_SHIPPING")
data class EnhanceFreeShippingVO(
    val startIcon: ImageVO? = null,
    val desc: List<TextAttributeVO>? = null,
    val startButton: CheckoutEndButton? = null,
    val endText: List<TextAttributeVO>? = null
) : CheckoutSubData(), VO
