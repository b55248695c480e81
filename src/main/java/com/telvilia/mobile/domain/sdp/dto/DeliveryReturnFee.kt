/*
 * Carries a return-fee text button and its attribute text; both are nullable and default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class DeliveryReturnFee(
        val returnFeeClickLink: TextButtonInfo? = null,
        val attributeText: List<TextAttributeVO>? = null
) : DTO
