/*
 * Pairs an inline message with a popup message; both lists are nullable but have no defaults, so
 * callers must pass them.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewContentInfoTextVO(
    val message: List<TextAttributeVO>?,
    val popupMessage: List<TextAttributeVO>?
) : VO
