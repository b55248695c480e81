/*
 * Wraps the single styled title of one entry in a payment option's subOptions list.
 */
package com.telvilia.mobile.domain.order.dto.subpage

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class PaymentSubOptionVO(
    var title: List<TextAttributeVO>? = null
) : VO, Serializable
