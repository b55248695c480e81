/*
 * Pairs a divider type with the messages shown for an empty list.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Both fields are nullable but have no defaults, so both must be passed.
 */
data class ReviewableCustomAttributeVO(
        val dividerType: WritableReviewDividerType?,
        val emptyListMessages: List<TextAttributeVO>?
) : VO
