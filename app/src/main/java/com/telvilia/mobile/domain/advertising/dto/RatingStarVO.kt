/*
 * Holds an optional star rating number and its rating type.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class RatingStarVO(
    val rating: Int? = null,
    val ratingType: String? = null
) : VO
