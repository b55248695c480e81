/*
 * Pairs a divider type with messages for an empty list; both are nullable and have no defaults.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewableCustomAttributeVO(val dividerType: WritableReviewDividerType?,
                                       val emptyListMessages: List<TextAttributeVO>?) : VO
