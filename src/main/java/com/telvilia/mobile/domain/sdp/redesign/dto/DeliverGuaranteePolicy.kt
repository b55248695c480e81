/*
 * Holds a guarantee policy as a TextAttributeVO title and a list of PolicyParagraph entries, both
 * null by default.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class DeliverGuaranteePolicy(
    val title: List<TextAttributeVO>? = null,
    val paragraphs: List<PolicyParagraph>? = null
): DTO
