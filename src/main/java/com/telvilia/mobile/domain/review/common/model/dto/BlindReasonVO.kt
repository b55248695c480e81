/*
 * Optional styled text segments that give a reason for blinding.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class BlindReasonVO(
    val text: List<TextAttributeVO>? = null
) : VO
