/*
 * Describes a payment info box with styled title text, background and box styles, two images and
 * click behaviour.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * No field has a default, so each must be passed, even when null.
 */
@SubData(type = "CHECKOUT_PAYINFO_BOX")
data class CheckoutPayInfoBox(
        val titleName: List<TextAttributeVO>?,
        val backgroundStyle: ViewStyle?,
        val boxStyle: ViewStyle?,
        val prefixIcon: CheckoutImageInfo?,
        val icon: CheckoutImageInfo?,
        val clickableInfo: ClickableInfo?) : CheckoutSubData(), VO
