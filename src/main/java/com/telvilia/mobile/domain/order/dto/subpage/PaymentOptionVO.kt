/*
 * Models one payment option as a styled title, a nested list of sub-options and an on/off flag for
 * them.
 */
package com.telvilia.mobile.domain.order.dto.subpage

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class PaymentOptionVO(
    var title: List<TextAttributeVO>? = null,
    var subOptions: List<PaymentSubOptionVO>? = null,
    var subOptionEnabled: Boolean = false
) : VO, Serializable
