/*
 * Carries the translation status of review content as an optional list of text attributes.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewContentFooterVO(
    val translationStatus: List<TextAttributeVO>? = null
) : VO
