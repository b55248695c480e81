/*
 * Immutable rating display data where every field is nullable and defaults to null, except
 * isHighLightStyle, which defaults to false.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.rds.theme.Theme

data class StarRatingVO(
        val ratingAverage: Double? = null,
        val ratingCountText: String? = null,
        val theme: Theme? = null,
        val ratingCountEllipsize: Boolean? = null,
        val isHighLightStyle: Boolean = false
): VO
