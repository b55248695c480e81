/*
 * Guarantee item with description text runs, a policy icon, a policy and a style; every field is
 * nullable and null by default.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class RetailGuaranteeItemDTO(
    val description: List<TextAttributeVO>? = null,
    val guaranteePolicyIcon: ImageButtonInfo? = null,
    val guaranteePolicy: GuaranteePolicy? = null,
    val style: StyleVO? = null
) : BaseItemDTO()
