/*
 * Wraps an optional tab list, and @JvmOverloads adds a no-argument constructor that leaves tabs
 * null.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class ReviewMarketTabContainerVO
@JvmOverloads
constructor(
        val tabs: List<ReviewMarketTabVO>? = null
) : VO
