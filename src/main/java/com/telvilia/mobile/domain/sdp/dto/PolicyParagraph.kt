/*
 * One policy paragraph: an image-and-action title plus styled description text, both optional.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class PolicyParagraph(
        val title: ImageActionInfo? = null,
        val description: List<TextAttributeVO>? = null
): DTO
