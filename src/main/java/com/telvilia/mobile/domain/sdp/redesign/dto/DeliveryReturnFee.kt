/*
 * Pairs an optional return-fee link button with optional attribute text; both fields default to
 * null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class DeliveryReturnFee(
        val returnFeeClickLink: TextButtonInfo? = null,
        val attributeText: List<TextAttributeVO>? = null
) : DTO
