/*
 * Carries the styled text and click target of a payment selection button as checkout sub-data.
 */
package com.telvilia.mobile.domain.order.dto.subpage

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.order.dto.CheckoutSubData
import com.telvilia.mobile.domain.order.dto.ClickableInfo
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Data-class equality and copy cover both title and clickableInfo.
 */
data class PaymentSelectedButton(
    var title: List<TextAttributeVO>? = null,
    var clickableInfo: ClickableInfo? = null
) : CheckoutSubData(), VO, Serializable
