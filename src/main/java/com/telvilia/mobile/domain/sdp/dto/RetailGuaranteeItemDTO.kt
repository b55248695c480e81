/*
 * Extends BaseItemDTO with description text attributes, a guarantee policy icon button and a
 * guarantee policy, all defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class RetailGuaranteeItemDTO(
        val description: List<TextAttributeVO>? = null,
        val guaranteePolicyIcon: ImageButtonInfo? = null,
        val guaranteePolicy: GuaranteePolicy? = null
) : BaseItemDTO()
