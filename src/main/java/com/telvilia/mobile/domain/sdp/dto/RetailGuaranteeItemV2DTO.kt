/*
 * Holds one guarantee item as an immutable data class extending BaseItemDTO. Every field is
 * nullable and defaults to null, so any subset of fields may be supplied.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class RetailGuaranteeItemV2DTO(
    val title: List<TextAttributeVO>? = null,
    val guaranteeIcon: ImageVO? = null,
    val guaranteePolicyIcon: ImageButtonInfo? = null,
    val guaranteePolicy: GuaranteePolicy? = null,
    val guaranteePopup: GuaranteePopup? = null,
    val preOderOrOOS: Boolean? = null,

    val style: StyleVO? = null

) : BaseItemDTO()
