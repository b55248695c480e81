/*
 * Pairs an ImageActionInfo title with a description made of text attributes; both default to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class PolicyParagraph (
    val title: ImageActionInfo? = null,
    val description: List<TextAttributeVO>? = null) : DTO {
}
