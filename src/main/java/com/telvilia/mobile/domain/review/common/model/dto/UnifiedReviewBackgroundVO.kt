/*
 * Holds one nullable color string, which has no default and must be passed.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class UnifiedReviewBackgroundVO(
    val color: String?
) : VO
