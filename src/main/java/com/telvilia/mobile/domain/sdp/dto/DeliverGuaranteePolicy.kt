/*
 * Holds a delivery guarantee policy's title text and its paragraphs, both optional; it is nested
 * in DeliverGuaranteeItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class DeliverGuaranteePolicy(
    val title: List<TextAttributeVO>? = null,
    val paragraphs: List<PolicyParagraph>? = null,
) : DTO
